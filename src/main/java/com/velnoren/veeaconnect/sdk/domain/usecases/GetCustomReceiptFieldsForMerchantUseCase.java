/*
 * Fetches the merchant's receipt customization from the payments gateway and stores it before
 * passing it on.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomization;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

/**
 * Retrieves {@link ReceiptCustomization} object for the merchant.
 * !NOTE! On successful response object merchant's receipt details saved in UserInfoStore.
 */
public class GetCustomReceiptFieldsForMerchantUseCase extends AbstractSingleUseCase<ReceiptCustomization> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final UserInfoStore userInfoStore;

    public GetCustomReceiptFieldsForMerchantUseCase(RxTransformerProvider rxTransformerProvider,
                                                    PaymentsEntityGateway paymentsEntityGateway,
                                                    UserInfoStore userInfoStore) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.userInfoStore = userInfoStore;
    }

    @Override
    protected Single<ReceiptCustomization> createSingle() {
        // No merchant id is passed; the gateway call alone decides which merchant's fields come
        // back.
        return paymentsEntityGateway.getCustomReceiptFieldsForMerchant()
                .map(resp -> {
                    // Stored with temporary set to false before the subscriber sees the value, so
                    // the stored copy is already in place when the result arrives; if saving
                    // throws, map turns the success into an error.
                    userInfoStore.saveCustomMerchantReceiptDetails(resp, false);
                    return resp;
                });
    }

}
