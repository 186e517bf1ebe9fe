/*
 * Adds an inventory item for the user's current default merchant and fills in the tax rate from
 * that merchant's stored default tax. Name, description and price come from the constructor.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

public class AddInventoryUseCase extends AbstractCompletableUseCase {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final UserInfoStore userInfoStore;
    private final String name;
    private final String description;
    private final double price;

    public AddInventoryUseCase(RxTransformerProvider rxTransformerProvider, PaymentsEntityGateway paymentsEntityGateway, UserInfoStore userInfoStore, String name, String description, double price) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.userInfoStore = userInfoStore;
        this.name = name;
        this.description = description;
        this.price = price;
    }

    @Override
    protected Completable createCompletable() {
        // The merchant ID and its tax rate are read from UserInfoStore each time createCompletable
        // runs, not at construction, so a later change of default merchant is picked up.
        long defaultMerchantId = userInfoStore.getDefaultMerchant();
        // The tax rate is passed as the last argument. Name, description and price go through
        // exactly as given, with no rounding or range check here.
        return paymentsEntityGateway.addInventory(defaultMerchantId, name, description, price, userInfoStore.getDefaultMerchantTax(defaultMerchantId).getRate());
    }
}
