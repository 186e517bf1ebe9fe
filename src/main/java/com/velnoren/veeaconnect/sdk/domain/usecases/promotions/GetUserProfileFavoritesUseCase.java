/*
 * Loads a user's favorite merchants as one list of MerchantPresentable from
 * PromotionEntityGateway. A failure is logged under TAG and still reaches the subscriber.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPresentable;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import rx.Single;

class GetUserProfileFavoritesUseCase extends AbstractSingleUseCase<List<MerchantPresentable>> {

    private static final String TAG = "GetUserProfileFavoritesUseCase(SDK)";

    private final PromotionEntityGateway promotionEntityGateway;

    /**
     * User whose favorites are requested. It is fixed at construction, so every Single built here
     * asks for the same user.
     */
    private final long userId;

    public GetUserProfileFavoritesUseCase(RxTransformerProvider rxTransformerProvider,
                                          PromotionEntityGateway promotionEntityGateway,
                                          long userId) {
        super(rxTransformerProvider);

        this.promotionEntityGateway = promotionEntityGateway;

        this.userId = userId;
    }

    @Override
    protected Single<List<MerchantPresentable>> createSingle() {
        return promotionEntityGateway
                .getUserProfileFavorties(userId)
                .doOnError((throwable) -> Log.e(TAG, throwable));
    }
}
