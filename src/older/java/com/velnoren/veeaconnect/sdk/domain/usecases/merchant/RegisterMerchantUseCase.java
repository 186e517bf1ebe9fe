/*
 * Sends a merchant registration through the merchant gateway and emits the Long the gateway
 * returns. The registration data is captured at construction. The inherited execute wraps
 * createSingle in Single.defer and applies the Single transformer, so the register call is made
 * again on each subscription, and a retry repeats it.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.merchant;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.RegisterMerchant;
import com.velnoren.veeaconnect.sdk.domain.gateways.MerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

/**
 * Use case that registers specified merchant in Veea Connect.
 */
public class RegisterMerchantUseCase extends AbstractSingleUseCase<Long> {

    private final MerchantEntityGateway merchantEntityGateway;
    private final RegisterMerchant merchant;

    public RegisterMerchantUseCase(
            RxTransformerProvider rxTransformerProvider,
            MerchantEntityGateway merchantEntityGateway,
            RegisterMerchant merchant
    ) {
        super(rxTransformerProvider);
        this.merchantEntityGateway = merchantEntityGateway;
        this.merchant = merchant;
    }

    @Override
    protected Single<Long> createSingle() {
        return merchantEntityGateway.register(merchant);
    }

}
