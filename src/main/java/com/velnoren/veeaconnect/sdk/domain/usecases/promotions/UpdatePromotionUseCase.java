/*
 * Saves an edited promotion and then caches its media locally, all as one Completable. The
 * promotion and the caching use case are both given at construction. createCompletable chains the
 * gateway update with the cache step, so the second runs only after the first completes.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.Promotion;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

public class UpdatePromotionUseCase extends AbstractCompletableUseCase {

    private static final String TAG = "UpdatePromotionUseCase(SDK)";
    private final Promotion promotion;
    private final PromotionEntityGateway promotionEntityGateway;
    private final CachePendingPromotionMediaUseCase cachePendingPromotionMediaUseCase;

    public UpdatePromotionUseCase(
        final RxTransformerProvider rxTransformerProvider,
        final PromotionEntityGateway promotionEntityGateway,
        final CachePendingPromotionMediaUseCase cachePendingPromotionMediaUseCase,
        final Promotion promotion
    ) {
        super(rxTransformerProvider);
        this.promotion = promotion;
        this.promotionEntityGateway = promotionEntityGateway;
        this.cachePendingPromotionMediaUseCase = cachePendingPromotionMediaUseCase;
    }

    @Override
    protected Completable createCompletable() {
        // doOnError sits before andThen, so it logs only a failed update. A failed update also
        // ends the chain, and the media is then never cached.
        return promotionEntityGateway.updatePromotion(promotion)
            .doOnError(throwable -> Log.e(TAG, throwable))
            .andThen(
                cachePendingPromotionMediaUseCase.execute(promotion.getId(), promotion.getAppearance().getMedia())
            );
    }
}
