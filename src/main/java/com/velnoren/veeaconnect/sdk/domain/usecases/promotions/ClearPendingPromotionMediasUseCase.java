/*
 * Deletes every pending promotion media stored locally for one promotion. The promotion id is
 * given at execution time, so one instance can clear several promotions.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase1;

import rx.Completable;

/**
 * Removes pending work from the local database
 *
 */
class ClearPendingPromotionMediasUseCase extends AbstractCompletableUseCase1<Long> {
    private final LocalStorageEntityGateway localStorageEntityGateway;

    public ClearPendingPromotionMediasUseCase(RxTransformerProvider rxTransformerProvider,
                                              LocalStorageEntityGateway localStorageEntityGateway) {
        super(rxTransformerProvider);
        this.localStorageEntityGateway = localStorageEntityGateway;
    }

    @Override
    protected Completable createCompletable(Long promotionId) {
        // The whole delete is left to the gateway; no per-item filtering is done here.
        return localStorageEntityGateway.deletePromotionMedias(promotionId);
    }
}
