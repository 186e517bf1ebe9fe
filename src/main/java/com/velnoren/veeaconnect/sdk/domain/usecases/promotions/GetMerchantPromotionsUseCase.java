/*
 * Fetches all promotions of the merchant whose id is given at execution time, in one request with
 * no paging, logging any gateway error before it reaches the subscriber.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.Promotion;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase1;

import java.util.List;

import rx.Single;

public class GetMerchantPromotionsUseCase extends AbstractSingleUseCase1<List<Promotion>, Long> {
    /**
     * Unlike the other promotion use cases, this tag has no "(SDK)" suffix, so log filters that
     * match that suffix will miss these entries.
     */
    private static final String TAG = "GetMerchantPromotionsUseCase";
    private final PromotionEntityGateway promotionEntityGateway;

    public GetMerchantPromotionsUseCase(RxTransformerProvider rxTransformerProvider,
                                        PromotionEntityGateway promotionEntityGateway) {
        super(rxTransformerProvider);
        this.promotionEntityGateway = promotionEntityGateway;
    }

    @Override
    protected Single<List<Promotion>> createSingle(Long merchantId) {
        // The merchant id is passed as given, including null; doOnError only logs and does not
        // swallow the failure.
        return promotionEntityGateway.getMerchantPromotions(merchantId)
                .doOnError(throwable -> Log.e(TAG, throwable));
    }
}
