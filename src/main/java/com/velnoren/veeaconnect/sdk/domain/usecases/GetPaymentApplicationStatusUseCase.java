/*
 * Returns the payment application status for the merchant ID fixed at construction. It delegates
 * straight to PaymentsEntityGateway, with no caching, no store access and no transformation of the
 * result.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentStatus;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetPaymentApplicationStatusUseCase extends AbstractSingleUseCase<MerchantPaymentStatus> {
    private final PaymentsEntityGateway paymentsEntityGateway;
    /**
     * Set once in the constructor, so each instance queries this single merchant only.
     */
    private final long defaultMerchantId;

    public GetPaymentApplicationStatusUseCase(RxTransformerProvider rxTransformerProvider, PaymentsEntityGateway paymentsEntityGateway, long defaultMerchantId) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.defaultMerchantId = defaultMerchantId;
    }

    @Override
    protected Single<MerchantPaymentStatus> createSingle() {
        return paymentsEntityGateway.getPaymentApplicationStatus(defaultMerchantId);
    }
}
