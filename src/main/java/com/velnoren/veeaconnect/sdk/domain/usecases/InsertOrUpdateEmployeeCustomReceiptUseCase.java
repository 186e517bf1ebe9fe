/*
 * Sends an employee receipt customization request to PaymentsEntityGateway and stores the returned
 * customization in UserInfoStore before emitting it. The result is stored through
 * saveCustomMerchantReceiptDetails with the flag false. This is the same call and flag the
 * merchant customization use case makes.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomization;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptEmployeeCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class InsertOrUpdateEmployeeCustomReceiptUseCase extends AbstractSingleUseCase<ReceiptCustomization> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final UserInfoStore userInfoStore;
    private final ReceiptEmployeeCustomizationRequest receiptEmployeeCustomizationRequest;

    public InsertOrUpdateEmployeeCustomReceiptUseCase(RxTransformerProvider transformer, PaymentsEntityGateway paymentsEntityGateway, UserInfoStore userInfoStore, ReceiptEmployeeCustomizationRequest employeeReceiptCustomizationRequest) {
        super(transformer);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.userInfoStore = userInfoStore;
        this.receiptEmployeeCustomizationRequest = employeeReceiptCustomizationRequest;
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    protected Single<ReceiptCustomization> createSingle() {
        // map is used here for its side effect: the response passes through unchanged, and the
        // store write happens only on a successful response.
        return paymentsEntityGateway.insertOrUpdateEmployeeReceiptCustomization(receiptEmployeeCustomizationRequest).map(resp -> {
            // If this store call throws, the Single fails instead of emitting resp. The false flag
            // is passed unconditionally; its meaning is defined by UserInfoStore.
            userInfoStore.saveCustomMerchantReceiptDetails(resp, false);
            return resp;
        });
    }
}
