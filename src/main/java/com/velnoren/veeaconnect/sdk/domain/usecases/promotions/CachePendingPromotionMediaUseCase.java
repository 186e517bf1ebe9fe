/*
 * Saves promotion media that exist on neither the server nor local storage, so they can be
 * uploaded later. Given a promotion id and its media list, it keeps only the media with neither a
 * remote id nor a local entity id, then creates a local storage record for each under that
 * promotion id, completing once every record is written.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase2;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;

public class CachePendingPromotionMediaUseCase extends AbstractCompletableUseCase2<Long, List<PromotionAppearance.PromotionMedia>> {
    private static final String TAG = "CachePendingPromotionMediaUseCase(SDK)";
    private final LocalStorageEntityGateway localStorageEntityGateway;

    public CachePendingPromotionMediaUseCase(RxTransformerProvider rxTransformerProvider,
                                             LocalStorageEntityGateway localStorageEntityGateway) {
        super(rxTransformerProvider);
        this.localStorageEntityGateway = localStorageEntityGateway;
    }

    @Override
    protected Completable createCompletable(Long promotionId, List<PromotionAppearance.PromotionMedia> promotionMediaList) {
        // Returns early for an empty list; a null list is not handled here.
        if (promotionMediaList.isEmpty()) {
            Log.d(TAG, "Not queueing work as there are no items to queue");
            return Completable.complete();
        }
        // Filter out items which already have a remote id or a local entity id
        List<PromotionAppearance.PromotionMedia> pendingPromotionMediaList = new ArrayList<>();
        for (PromotionAppearance.PromotionMedia promotionMedia : promotionMediaList) {
            // Example: media with id 7 or with local entity id 3 are skipped; only media with both
            // null are queued.
            if (promotionMedia.getId() == null && promotionMedia.getLocalEntityId() == null) {
                pendingPromotionMediaList.add(promotionMedia);
            }
        }

        if (pendingPromotionMediaList.isEmpty()) {
            Log.d(TAG, "Not queueing work as there are no items to queue after filtering");
            return Completable.complete();
        }

        // flatMapSingle subscribes to every create call without waiting for the previous one, so
        // writes may finish in any order; toList waits for all of them, and an error from any
        // write fails the Completable.
        return Observable.just(pendingPromotionMediaList)
                .flatMapIterable(pendingMediaList -> pendingMediaList)
                .flatMapSingle(promotionMedia -> localStorageEntityGateway
                        .createPromotionMedia(promotionId, promotionMedia))
                .toList()
                .toCompletable();
    }
}
