/*
 * Loads a user's chip-ins from PromotionEntityGateway as one list. A failure is logged under TAG
 * and still reaches the subscriber, since doOnError only observes the error.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserChipIn;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import rx.Single;

class GetUserProfileChipInsUseCase extends AbstractSingleUseCase<List<DomainUserChipIn>> {

    private static final String TAG = "GetUserProfileChipInsUseCase(SDK)";

    private final PromotionEntityGateway promotionEntityGateway;

    /**
     * User whose chip-ins are requested. It is fixed at construction, so every Single this
     * instance builds asks for the same user.
     */
    private final long userId;

    public GetUserProfileChipInsUseCase(RxTransformerProvider rxTransformerProvider,
                                        PromotionEntityGateway promotionEntityGateway,
                                        long userId) {
        super(rxTransformerProvider);

        this.promotionEntityGateway = promotionEntityGateway;

        this.userId = userId;
    }

    @Override
    protected Single<List<DomainUserChipIn>> createSingle() {
        return promotionEntityGateway
                .getUserProfileChipIns(userId)
                .doOnError((throwable) -> Log.e(TAG, throwable));
    }
}
