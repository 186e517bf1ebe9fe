/*
 * Resolves the merchant ID mapping for one merchant. It uses the copy already held in
 * UserInfoStore and goes to PaymentsEntityGateway only when none is stored. A fetched mapping is
 * saved back into the store on success before it is emitted.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetMerchantIdMappingUseCase extends AbstractSingleUseCase<MerchantIdMapping> {
    private final PaymentsEntityGateway paymentsEntityGateway;
    private final long merchantId;
    private final UserInfoStore userInfoStore;

    public GetMerchantIdMappingUseCase(RxTransformerProvider rxTransformerProvider, PaymentsEntityGateway paymentsEntityGateway, UserInfoStore userInfoStore, long merchantId) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.userInfoStore = userInfoStore;
        this.merchantId = merchantId;
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    protected Single<MerchantIdMapping> createSingle() {
        // The store is read as soon as createSingle runs, not when the Single is subscribed, so a
        // mapping saved between those two moments is not picked up by this instance.
        MerchantIdMapping storedMapping = userInfoStore.getPaymentMerchantIdMapping(merchantId);
        Single<MerchantIdMapping> resultSingle;
        // A null lookup means nothing is stored yet. A failed fetch reaches the caller as an error
        // and saves nothing, because doOnSuccess only runs when a mapping arrives.
        if (storedMapping == null) {
            resultSingle = paymentsEntityGateway.getMerchantIdMapping(merchantId)
                    .doOnSuccess(mapping -> userInfoStore.savePaymentMerchantIdMapping(mapping));
        } else {
            resultSingle = Single.just(storedMapping);
        }
        return resultSingle;
    }
}
