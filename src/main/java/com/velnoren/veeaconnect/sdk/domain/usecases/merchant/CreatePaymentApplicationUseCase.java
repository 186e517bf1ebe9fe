/*
 * Asks the merchant gateway to create a payment application for one organization and merchant
 * pair, and emits the gateway's String result. Both ids are fixed at construction. The inherited
 * execute wraps createSingle in Single.defer, so the gateway call is made on each subscription,
 * not when the object is built.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.merchant;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.MerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

/**
 * Use case that creates new payment application.
 */
public class CreatePaymentApplicationUseCase extends AbstractSingleUseCase<String> {

    private final MerchantEntityGateway merchantEntityGateway;
    private final long organizationId;
    private final long merchantId;

    public CreatePaymentApplicationUseCase(
            RxTransformerProvider rxTransformerProvider,
            MerchantEntityGateway merchantEntityGateway,
            long organizationId,
            long merchantId
    ) {
        super(rxTransformerProvider);
        this.merchantEntityGateway = merchantEntityGateway;
        this.organizationId = organizationId;
        this.merchantId = merchantId;
    }

    /**
     * Returns the gateway's Single as is; the base class applies the shared Single transformer.
     */
    @Override
    protected Single<String> createSingle() {
        return merchantEntityGateway.createPaymentApplication(organizationId, merchantId);
    }

}
