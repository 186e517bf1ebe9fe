/*
 * Pages through a user's collections ten at a time. createPaginatedObservable hands PAGE_SIZE to
 * AbstractPageSizedPaginatedObservable. That helper calls doCreateNextPageSingle with a page size
 * and number to fetch each page from PromotionEntityGateway for the stored user. Failed pages are
 * logged and the error still reaches the subscriber.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserCollection;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.AbstractPageSizedPaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractPaginatedObservableUseCase;

import java.util.List;

import rx.Single;

class GetUserProfileCollectionsUseCase extends AbstractPaginatedObservableUseCase<List<DomainUserCollection>> {

    private static final String TAG = "GetUserProfileCollectionsUseCase(SDK)";

    /**
     * Page size given to the paginated helper, which supplies pageSize to each
     * doCreateNextPageSingle call.
     */
    private static final int PAGE_SIZE = 10;

    private final PromotionEntityGateway promotionEntityGateway;

    private final long userId;

    public GetUserProfileCollectionsUseCase(RxTransformerProvider rxTransformerProvider,
                                            PromotionEntityGateway promotionEntityGateway,
                                            long userId) {
        super(rxTransformerProvider);

        this.promotionEntityGateway = promotionEntityGateway;

        this.userId = userId;
    }

    @Override
    protected PaginatedObservable<List<DomainUserCollection>> createPaginatedObservable() {
        return new AbstractPageSizedPaginatedObservable<DomainUserCollection>(PAGE_SIZE) {

            @Override
            protected Single<PaginatedList<DomainUserCollection>> doCreateNextPageSingle(int pageSize, int pageNumber) {
                return promotionEntityGateway
                        .getUserProfileCollections(userId, pageSize, pageNumber)
                        .doOnError((throwable) -> Log.e(TAG, throwable));
            }
        };
    }
}
