/*
 * Registers a merchant under an organization through the merchant gateway and emits the pair of
 * longs the gateway returns. The merchant data and organization ID are fixed at construction, and
 * the inherited execute runs the call lazily with the shared transformer.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.merchant;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.RegisterMerchant;
import com.velnoren.veeaconnect.sdk.domain.gateways.MerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import org.apache.commons.lang3.tuple.Pair;

import rx.Single;

public class RegisterMerchantUseCase extends AbstractSingleUseCase<Pair<Long, Long>> {
    private final MerchantEntityGateway merchantEntityGateway;
    private final RegisterMerchant merchant;
    private final long organizationId;

    public RegisterMerchantUseCase(RxTransformerProvider rxTransformerProvider, MerchantEntityGateway merchantEntityGateway, RegisterMerchant merchant, long organizationId) {
        super(rxTransformerProvider);
        this.merchantEntityGateway = merchantEntityGateway;
        this.merchant = merchant;
        this.organizationId = organizationId;
    }

    @Override
    protected Single<Pair<Long, Long>> createSingle() {
        // The base execute defers this call, so registration runs once per subscription, and
        // subscribing twice sends two registrations.
        return merchantEntityGateway.register(merchant, organizationId);
    }
}
