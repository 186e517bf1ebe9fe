/*
 * Deletes one pending promotion media from local storage. The media is fixed at construction, so
 * each instance always removes that same item.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

/**
 * Removes pending work from the local database
 *
 */
class ClearPendingPromotionMediaUseCase extends AbstractCompletableUseCase {
    private final LocalStorageEntityGateway localStorageEntityGateway;
    /**
     * Passed whole to the gateway, which decides how to identify the record to delete.
     */
    private final PromotionAppearance.PromotionMedia promotionMedia;

    public ClearPendingPromotionMediaUseCase(RxTransformerProvider rxTransformerProvider,
                                             LocalStorageEntityGateway localStorageEntityGateway,
                                             PromotionAppearance.PromotionMedia promotionMedia) {
        super(rxTransformerProvider);
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.promotionMedia = promotionMedia;
    }

    @Override
    protected Completable createCompletable() {
        // The delete is deferred until the returned Completable is subscribed to.
        return localStorageEntityGateway.deletePromotionMedia(promotionMedia);
    }
}
