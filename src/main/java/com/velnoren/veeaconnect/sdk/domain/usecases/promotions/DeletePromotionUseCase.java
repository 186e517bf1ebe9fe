/*
 * Deletes one promotion on the server by id, logging any failure before passing it on to the
 * subscriber.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase1;

import rx.Completable;

public class DeletePromotionUseCase extends AbstractCompletableUseCase1<Long> {
    private static final String TAG = "DeletePromotionUseCase(SDK)";
    private final PromotionEntityGateway promotionEntityGateway;

    public DeletePromotionUseCase(RxTransformerProvider rxTransformerProvider,
                                  PromotionEntityGateway promotionEntityGateway) {
        super(rxTransformerProvider);
        this.promotionEntityGateway = promotionEntityGateway;
    }

    @Override
    protected Completable createCompletable(Long promotionId) {
        // A null id is thrown directly from createCompletable instead of being emitted through the
        // returned Completable.
        if (promotionId == null) {
            throw new IllegalArgumentException("Trying to delete non-existent promotion");
        }

        // doOnError only logs; the error still reaches the subscriber.
        return promotionEntityGateway.deletePromotion(promotionId)
                .doOnError(throwable -> Log.e(TAG, throwable));
    }
}
