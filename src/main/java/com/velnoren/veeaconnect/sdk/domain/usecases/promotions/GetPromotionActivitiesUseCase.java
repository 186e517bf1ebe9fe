/*
 * Pages through all activities of one promotion, with no time or type filter.
 * createPaginatedObservable returns an AbstractPageSizedPaginatedObservable whose
 * doCreateNextPageSingle passes the page size and number it is given on to PromotionEntityGateway.
 * Failures are logged and still passed on. The page size is left to that helper's no-argument
 * constructor.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivity;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.AbstractPageSizedPaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractPaginatedObservableUseCase;

import java.util.List;

import rx.Single;

class GetPromotionActivitiesUseCase extends AbstractPaginatedObservableUseCase<List<PromotionActivity>> {

    private static final String TAG = "GetPromotionActivitiesUseCase(SDK)";

    private final PromotionEntityGateway promotionEntityGateway;

    private final long promotionId;

    public GetPromotionActivitiesUseCase(RxTransformerProvider rxTransformerProvider,
                                         PromotionEntityGateway promotionEntityGateway,
                                         long promotionId) {
        super(rxTransformerProvider);

        this.promotionEntityGateway = promotionEntityGateway;

        this.promotionId = promotionId;
    }

    @Override
    protected PaginatedObservable<List<PromotionActivity>> createPaginatedObservable() {

        return new AbstractPageSizedPaginatedObservable<PromotionActivity>() {

            // Each call builds one page request. pageSize and pageNumber come from the paginated
            // helper, not from this class.
            @Override
            protected Single<PaginatedList<PromotionActivity>> doCreateNextPageSingle(int pageSize, int pageNumber) {

                return promotionEntityGateway
                        .getPromotionActivities(promotionId, pageSize, pageNumber)
                        .doOnError((throwable) -> Log.e(TAG, throwable));

            }
        };
    }
}
