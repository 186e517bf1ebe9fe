/*
 * Loads the stored media for one promotion and turns an empty result into an error, so a
 * subscriber gets either a non-empty list or a failure.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase1;

import java.util.List;
import java.util.NoSuchElementException;

import rx.Single;

public class GetPendingPromotionMediaUseCase extends AbstractSingleUseCase1<List<PromotionAppearance.PromotionMedia>, Long> {

    private final LocalStorageEntityGateway localStorageEntityGateway;

    public GetPendingPromotionMediaUseCase(RxTransformerProvider rxTransformerProvider,
                                           LocalStorageEntityGateway localStorageEntityGateway) {
        super(rxTransformerProvider);

        this.localStorageEntityGateway = localStorageEntityGateway;
    }

    /**
     * The promotion id comes in with each call rather than from a field, so one instance can serve
     * different promotions.
     */
    @Override
    protected Single<List<PromotionAppearance.PromotionMedia>> createSingle(Long promotionId) {
        return localStorageEntityGateway.getPromotionMedias(promotionId)
                .flatMap((list) -> {
                    // An empty list becomes a NoSuchElementException naming the id, for example
                    // "No pending promotion medias found for 42", so the nothing-pending case
                    // reaches onError. A non-empty list passes through unchanged.
                    if (list.isEmpty()) {
                        return Single.error(new NoSuchElementException("No pending promotion medias found for "+promotionId));
                    }
                    return Single.just(list);
                });
    }
}
