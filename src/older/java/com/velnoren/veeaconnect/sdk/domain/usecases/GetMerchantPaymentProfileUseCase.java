/*
 * Fetches the payment profile for the merchant id given at construction from the payments gateway,
 * as a single value.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetMerchantPaymentProfileUseCase extends AbstractSingleUseCase<MerchantPaymentProfile> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final long veeaMerchantId;

    public GetMerchantPaymentProfileUseCase(RxTransformerProvider rxTransformerProvider,
                                            PaymentsEntityGateway paymentsEntityGateway,
                                            long veeaMerchantId) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.veeaMerchantId = veeaMerchantId;
    }

    @Override
    protected Single<MerchantPaymentProfile> createSingle() {
        // Nothing is stored locally here, unlike the merchant id mapping lookup. The gateway's
        // Single, with its result or error, passes straight through.
        return paymentsEntityGateway.getMerchantPaymentProfile(veeaMerchantId);
    }

}
