/*
 * Sends a merchant receipt customization request to PaymentsEntityGateway, saves the returned
 * customization in UserInfoStore, and emits that same object. It differs from the employee variant
 * only in the request type and the gateway method. Both variants store through
 * saveCustomMerchantReceiptDetails with false.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomization;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class InsertOrUpdateMerchantCustomReceiptUseCase extends AbstractSingleUseCase<ReceiptCustomization> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final UserInfoStore userInfoStore;
    private final ReceiptCustomizationRequest receiptCustomizationRequest;

    public InsertOrUpdateMerchantCustomReceiptUseCase(RxTransformerProvider transformerProvider, PaymentsEntityGateway paymentsEntityGateway,
                                                      UserInfoStore userInfoStore, ReceiptCustomizationRequest merchantReceiptCustomizationRequest) {
        super(transformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.userInfoStore = userInfoStore;
        this.receiptCustomizationRequest = merchantReceiptCustomizationRequest;
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    protected Single<ReceiptCustomization> createSingle() {
        // The store write runs once for each successful response and never for a failed request,
        // since map is skipped on error.
        return paymentsEntityGateway.insertOrUpdateMerchantReceiptCustomization(receiptCustomizationRequest).map(resp -> {
                // An exception here fails the Single, so callers see resp only after it has been
                // stored.
                userInfoStore.saveCustomMerchantReceiptDetails(resp, false);
                return resp;
        });
    }
}
