/*
 * Deletes a fixed list of media from one promotion on the server, calling the gateway once per
 * media id. The promotion id and list are set at construction, and the Completable finishes when
 * every delete has finished.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import java.util.List;

import rx.Completable;
import rx.Observable;

public class DeletePromotionMediaUseCase extends AbstractCompletableUseCase {

    private final PromotionEntityGateway promotionEntityGateway;
    private final long promotionId;
    private final List<PromotionAppearance.PromotionMedia> promotionMediaList;

    public DeletePromotionMediaUseCase(RxTransformerProvider rxTransformerProvider,
                                       PromotionEntityGateway promotionEntityGateway,
                                       long promotionId,
                                       List<PromotionAppearance.PromotionMedia> promotionMediaList) {
        super(rxTransformerProvider);
        this.promotionEntityGateway = promotionEntityGateway;
        this.promotionId = promotionId;
        this.promotionMediaList = promotionMediaList;
    }


    @Override
    protected Completable createCompletable() {
        // flatMapCompletable subscribes to all deletes at once, so they may run concurrently and
        // finish in any order. An empty list completes at once, and the first failure fails the
        // whole Completable.
        return Observable.just(promotionMediaList)
            .flatMapIterable(mediaList -> mediaList)
            .flatMapCompletable(promotionMedia -> promotionEntityGateway
                    .deletePromotionMedia(promotionId, promotionMedia.getId()))
                .toCompletable();
    }
}
