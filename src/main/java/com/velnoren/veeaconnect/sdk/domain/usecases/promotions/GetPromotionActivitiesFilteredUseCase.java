/*
 * Pages through single activities of one promotion that match an activity type and fall inside a
 * window ending now. createPaginatedObservable works out the window once, in epoch seconds. It
 * hands that window to an AbstractPageSizedPaginatedObservable, whose doCreateNextPageSingle asks
 * PromotionEntityGateway for each page with the same bounds. A failed page is logged and the error
 * still reaches the subscriber.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivity;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityTime;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityType;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.AbstractPageSizedPaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractPaginatedObservableUseCase;

import java.util.Calendar;
import java.util.List;

import rx.Single;

class GetPromotionActivitiesFilteredUseCase extends AbstractPaginatedObservableUseCase<List<PromotionActivity>> {

    private static final String TAG = "GetPromotionActivitiesFilteredUseCase(SDK)";

    /**
     * Milliseconds per second. Dividing Calendar millis by it gives epoch seconds and drops the
     * fraction.
     */
    private static final int SECOND = 1000;

    private final PromotionEntityGateway promotionEntityGateway;

    private final long promotionId;
    private final PromotionActivityTime promotionActivityTime;
    private final PromotionActivityType promotionActivityType;

    public GetPromotionActivitiesFilteredUseCase(RxTransformerProvider rxTransformerProvider,
                                                 PromotionEntityGateway promotionEntityGateway,
                                                 long promotionId,
                                                 PromotionActivityTime promotionActivityTime,
                                                 PromotionActivityType promotionActivityType) {
        super(rxTransformerProvider);

        this.promotionEntityGateway = promotionEntityGateway;

        this.promotionId = promotionId;
        this.promotionActivityTime = promotionActivityTime;
        this.promotionActivityType = promotionActivityType;
    }

    @Override
    protected PaginatedObservable<List<PromotionActivity>> createPaginatedObservable() {
        final long from;
        final long till;
        {
            // till comes from the current instant before the calendar is moved, so from and till
            // differ by exactly the chosen span. For LAST_12_HOURS at 1,700,000,000,000 ms, till
            // is 1,700,000,000 and from is 1,699,956,800.
            final Calendar calendar = Calendar.getInstance(); // by default: current date-time
            till = calendar.getTimeInMillis() / SECOND;

            switch (promotionActivityTime) {
                case LAST_HOUR:
                    calendar.add(Calendar.HOUR, -1);
                    break;
                case LAST_12_HOURS:
                    calendar.add(Calendar.HOUR, -12);
                    break;
                case LAST_24_HOURS:
                    calendar.add(Calendar.HOUR, -24);
                    break;
                // ALL_TIME reaches back only three calendar months.
                case ALL_TIME:
                    calendar.add(Calendar.MONTH, -3);
                    break;
                // An unlisted value throws when the observable is created, before any page is
                // requested.
                default:
                    throw new IllegalArgumentException("Unsupported promotion activity time of " + promotionActivityTime);
            }

            from = calendar.getTimeInMillis() / SECOND;
        }

        // The anonymous class captures from and till, so every page of one observable uses the
        // same window even when pages are asked for later. Calling createPaginatedObservable again
        // starts a new window.
        return new AbstractPageSizedPaginatedObservable<PromotionActivity>() {

            @Override
            protected Single<PaginatedList<PromotionActivity>> doCreateNextPageSingle(int pageSize, int pageNumber) {

                return promotionEntityGateway
                        .getPromotionActivitiesFiltered(promotionId, pageSize, pageNumber, from, till, promotionActivityType)
                        .doOnError((throwable) -> Log.e(TAG, throwable));

            }
        };
    }
}
