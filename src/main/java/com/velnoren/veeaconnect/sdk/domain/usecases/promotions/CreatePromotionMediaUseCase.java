/*
 * Uploads promotion media that were saved offline to the server. Only items whose url begins with
 * "file:" are taken; the first of these in the COVER category is sent through the cover endpoint,
 * and every other one is sent through the media endpoint. Each item is rebuilt with the prefix
 * stripped from its url. After each upload succeeds, the media returned by the server is deleted
 * from local storage and then emitted. Uploads run one after another, cover first.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionMediaCategory;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractObservableUseCase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Creates promotion media on the server checking if it's a local media or not
 *
 */
class CreatePromotionMediaUseCase extends AbstractObservableUseCase<PromotionAppearance.PromotionMedia> {
    /**
     * Marks a url as pointing at a local file; its length is also the number of characters cut
     * from the url, so "file:/data/a.jpg" becomes "/data/a.jpg".
     */
    private static final String LOCAL_FILE_INDICATOR = "file:";

    private final PromotionEntityGateway promotionEntityGateway;
    private final LocalStorageEntityGateway localStorageEntityGateway;
    private final long promotionId;
    /**
     * Media with remote urls are ignored by this use case, even when they are in this list.
     */
    private final List<PromotionAppearance.PromotionMedia> promotionMediaList;

    public CreatePromotionMediaUseCase(RxTransformerProvider rxTransformerProvider,
                                       PromotionEntityGateway promotionEntityGateway,
                                       LocalStorageEntityGateway localStorageEntityGateway,
                                       long promotionId,
                                       List<PromotionAppearance.PromotionMedia> promotionMediaList) {
        super(rxTransformerProvider);
        this.promotionEntityGateway = promotionEntityGateway;
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.promotionId = promotionId;
        this.promotionMediaList = promotionMediaList;
    }

    @Override
    protected Observable<PromotionAppearance.PromotionMedia> createObservable() {

        // Holds at most one cover. Any later local cover falls through to mediaList and is
        // uploaded as ordinary media.
        PromotionAppearance.PromotionMedia mediaCover = null;
        List<PromotionAppearance.PromotionMedia> mediaList = new ArrayList<>();

        // Filter out collections to items which were created offline

        for (PromotionAppearance.PromotionMedia promotionMedia : promotionMediaList) {
            // Urls without the prefix (already remote) are skipped entirely, so they are neither
            // uploaded nor deleted locally.
            if (promotionMedia.getUrl().startsWith(LOCAL_FILE_INDICATOR)) {
                // For example, with two local COVER items, the first becomes mediaCover and the
                // second is added to mediaList.
                if (mediaCover == null && promotionMedia.getCategory() == PromotionMediaCategory.COVER) {

                    // Trim the "file:" from url but keep the rest same
                    mediaCover = new PromotionAppearance.PromotionMedia(promotionMedia.getId(),
                            promotionMedia.getCategory(), promotionMedia.getType(),
                            promotionMedia.getUrl().substring(LOCAL_FILE_INDICATOR.length()),
                            promotionMedia.getPath(), promotionMedia.getUrlThumbnail(),
                            promotionMedia.getLocalEntityId());
                    // Prevents the chosen cover from being added to mediaList as well.
                    continue;
                }

                // Trim the "file:" from url but keep the rest same
                mediaList.add(new PromotionAppearance.PromotionMedia(promotionMedia.getId(),
                        promotionMedia.getCategory(), promotionMedia.getType(),
                        promotionMedia.getUrl().substring(LOCAL_FILE_INDICATOR.length()),
                        promotionMedia.getPath(), promotionMedia.getUrlThumbnail(),
                        promotionMedia.getLocalEntityId()));
            }
        }

        // Each entry is a cold Observable, so no request is sent until the concat below subscribes
        // to it.
        List<Observable<PromotionAppearance.PromotionMedia>> observables = new ArrayList<>();

        // Create remaining cover
        if (mediaCover != null) {
            // The local delete uses the media returned by the server call, not the input item, and
            // the media is emitted only after that delete completes.
            observables.add(promotionEntityGateway.createPromotionCover(promotionId, mediaCover)
                    .flatMapObservable(promotionMedia -> localStorageEntityGateway
                            .deletePromotionMedia(promotionMedia)
                            .andThen(Observable.just(promotionMedia))));
        }

        // Create remaining media
        for (PromotionAppearance.PromotionMedia promotionMedia : mediaList) {
            // Same upload, delete and emit chain as the cover, through the general media endpoint.
            observables.add(promotionEntityGateway.createPromotionMedia(promotionId, promotionMedia)
                    .flatMapObservable(pendingPromotionMedia -> localStorageEntityGateway
                            .deletePromotionMedia(pendingPromotionMedia)
                            .andThen(Observable.just(pendingPromotionMedia))));
        }

        // concat subscribes to each upload only after the previous one completes, so the cover
        // goes first and the rest follow list order; an error stops the remaining uploads. An
        // empty list completes without emitting.
        return Observable.concat(observables);
    }
}
