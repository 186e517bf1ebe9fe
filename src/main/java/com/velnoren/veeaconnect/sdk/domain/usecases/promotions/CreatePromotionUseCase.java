/*
 * Creates a promotion on the server and then caches its not-yet-uploaded media locally under the
 * new promotion id. The request is logged as pretty-printed JSON. The created promotion is emitted
 * only after CachePendingPromotionMediaUseCase finishes, so a failed cache fails the whole Single.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.Promotion;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase1;

import rx.Single;

class CreatePromotionUseCase extends AbstractSingleUseCase1<Promotion, Promotion> {
    private static final String TAG = "CreatePromotionUseCase(SDK)";
    private final PromotionEntityGateway promotionEntityGateway;
    private final CachePendingPromotionMediaUseCase cachePendingPromotionMediaUseCase;
    /**
     * Used only to format the debug log of the incoming promotion.
     */
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public CreatePromotionUseCase(RxTransformerProvider rxTransformerProvider,
                                  PromotionEntityGateway promotionEntityGateway,
                                  CachePendingPromotionMediaUseCase cachePendingPromotionMediaUseCase) {
        super(rxTransformerProvider);
        this.promotionEntityGateway = promotionEntityGateway;
        this.cachePendingPromotionMediaUseCase = cachePendingPromotionMediaUseCase;
    }

    @Override
    protected Single<Promotion> createSingle(Promotion promotion) {
        // Serialises the promotion at assembly time, before anything subscribes to the returned
        // Single.
        Log.d(TAG, gson.toJson(promotion));

        // The doOnError sits before flatMap, so it logs failures of createPromotion only and not
        // failures of the caching step. The media come from the input promotion, while the id
        // comes from the server response.
        return promotionEntityGateway.createPromotion(promotion)
                .doOnError(throwable -> Log.e(TAG, throwable))
                .flatMap(createdPromotion -> cachePendingPromotionMediaUseCase
                        .execute(createdPromotion.getId(), promotion.getAppearance().getMedia())
                        .andThen(Single.just(createdPromotion)));
    }
}
