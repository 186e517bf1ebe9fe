/*
 * Returns a merchant id mapping, reading the user info store first and falling back to the
 * payments gateway. A mapping fetched from the gateway is saved into the store, so later calls can
 * be served locally.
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
    private final UserInfoStore userInfoStore;

    private final long merchantId;

    public GetMerchantIdMappingUseCase(RxTransformerProvider rxTransformerProvider,
                                       final PaymentsEntityGateway paymentsEntityGateway,
                                       final UserInfoStore userInfoStore,
                                       final long merchantId) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.userInfoStore = userInfoStore;
        this.merchantId = merchantId;
    }

    @Override
    protected Single<MerchantIdMapping> createSingle() {
        final Single<MerchantIdMapping> resultSingle;
        // The store is read when createSingle runs, not when the Single is subscribed. A mapping
        // saved after the Single is built is not seen by it.
        final MerchantIdMapping storedMapping = userInfoStore.getPaymentMerchantIdMapping(merchantId);
        if (storedMapping == null) {
            // On a miss, the fetched mapping is saved only when the fetch succeeds. A failed fetch
            // stores nothing, so the next call tries the gateway again.
            resultSingle = paymentsEntityGateway.getMerchantIdMapping(merchantId).doOnSuccess(mapping ->
                    userInfoStore.savePaymentMerchantIdMapping(mapping));
        } else {
            // A stored mapping is emitted at once, with no gateway call.
            resultSingle = Single.just(storedMapping);
        }
        return resultSingle;
    }

}
