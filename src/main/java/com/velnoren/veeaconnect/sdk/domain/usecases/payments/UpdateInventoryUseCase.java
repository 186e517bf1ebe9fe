/*
 * Updates an inventory item through the payments gateway for the current default merchant and adds
 * that merchant's default tax rate. The gateway's Completable is returned as it is.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

public class UpdateInventoryUseCase extends AbstractCompletableUseCase {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final UserInfoStore userInfoStore;

    private final long inventoryId;
    private final String name;
    private final String description;
    /**
     * Sent as given next to the tax rate, and no rounding happens here.
     */
    private final double price;

    public UpdateInventoryUseCase(RxTransformerProvider rxTransformerProvider,
                                  PaymentsEntityGateway paymentsEntityGateway,
                                  UserInfoStore userInfoStore,
                                  long inventoryId,
                                  String name,
                                  String description,
                                  double price) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.userInfoStore = userInfoStore;
        this.inventoryId = inventoryId;
        this.name = name;
        this.description = description;
        this.price = price;
    }

    @Override
    protected Completable createCompletable() {
        // The merchant is looked up when createCompletable runs, not at construction, so a change
        // of default merchant in between is picked up.
        long merchantId = userInfoStore.getDefaultMerchant();
        // The tax object is dereferenced at once. If getDefaultMerchantTax returns null, getRate
        // throws from createCompletable before any Completable exists.
        return paymentsEntityGateway.updateInventory(merchantId, inventoryId, name, description, price,
                userInfoStore.getDefaultMerchantTax(merchantId).getRate());
    }
}
