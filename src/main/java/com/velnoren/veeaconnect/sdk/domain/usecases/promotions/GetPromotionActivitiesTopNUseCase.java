/*
 * Fetches a preview of a promotion's activities: one small page together with the total count. The
 * two are paired so a caller can show the first entries next to how many there are in all.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivity;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

import rx.Single;

class GetPromotionActivitiesTopNUseCase extends AbstractSingleUseCase<Pair<Integer, List<PromotionActivity>>> {

    private static final String TAG = "GetPromotionActivitiesTopNUseCase(SDK)";

    /**
     * Page size and page index sent to the gateway. Only this single page of three activities is
     * ever requested.
     */
    private static final int TOPN = 3;
    private static final int TOPN_PAGE = 0;

    private final PromotionEntityGateway promotionEntityGateway;

    private final long promotionId;

    public GetPromotionActivitiesTopNUseCase(RxTransformerProvider rxTransformerProvider,
                                             PromotionEntityGateway promotionEntityGateway,
                                             long promotionId) {
        super(rxTransformerProvider);

        this.promotionEntityGateway = promotionEntityGateway;

        this.promotionId = promotionId;
    }

    @Override
    protected Single<Pair<Integer, List<PromotionActivity>>> createSingle() {
        // The PaginatedList is reduced to a Pair, with the total on the left and the page's
        // elements on the right. Errors are logged and passed on.
        return promotionEntityGateway
                .getPromotionActivities(promotionId, TOPN, TOPN_PAGE)
                .map((PaginatedList<PromotionActivity> result) -> Pair.of(result.getTotal(), result.getElements()))
                .doOnError((throwable) -> Log.e(TAG, throwable));
    }
}
