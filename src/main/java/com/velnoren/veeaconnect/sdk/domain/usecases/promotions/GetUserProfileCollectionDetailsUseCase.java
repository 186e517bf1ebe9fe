/*
 * Loads the details of one user collection by its id through PromotionEntityGateway. A failed
 * request is logged under TAG and the error reaches the subscriber unchanged.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserCollection;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetUserProfileCollectionDetailsUseCase extends AbstractSingleUseCase<DomainUserCollection> {

    private static final String TAG = "GetUserProfileCollectionDetailsUseCase(SDK)";

    private final PromotionEntityGateway promotionEntityGateway;

    /**
     * The key is a collection id, not a user id, and one instance always asks for that same
     * collection.
     */
    private final long collectionId;

    public GetUserProfileCollectionDetailsUseCase(RxTransformerProvider rxTransformerProvider,
                                                  PromotionEntityGateway promotionEntityGateway,
                                                  long collectionId) {
        super(rxTransformerProvider);

        this.promotionEntityGateway = promotionEntityGateway;

        this.collectionId = collectionId;
    }

    /**
     * The stored id is not checked here, so a bad id shows up only as the gateway's error.
     */
    @Override
    protected Single<DomainUserCollection> createSingle() {
        return promotionEntityGateway
                .getUserProfileCollectionDetails(collectionId)
                .doOnError((throwable) -> Log.e(TAG, throwable));
    }
}
