/*
 * Fetches aggregated activity counts for one promotion over a time window that ends now.
 * createSingle reads the clock and picks a window length and bucket size from the
 * PromotionActivityTime. It turns both ends of the window into epoch seconds and asks
 * PromotionEntityGateway for aggregates of the given activity type. Minute buckets use a separate
 * gateway overload. Errors are logged and still reach the subscriber.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityAggregate;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityAggregateType;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityTime;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityType;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.Calendar;
import java.util.List;

import rx.Single;

class GetPromotionActivitiesAggregatedUseCase extends AbstractSingleUseCase<List<PromotionActivityAggregate>> {

    private static final String TAG = "GetPromotionActivitiesAggregatedUseCase(SDK)";

    /**
     * Milliseconds per second. Calendar times are divided by it so the gateway gets epoch seconds,
     * with the fraction of a second dropped.
     */
    private static final int SECOND = 1000;
    /**
     * Range passed with HOUR aggregation when the window is the last hour.
     */
    private static final int DEFAULT_MINUTE_RANGE = 5;

    private final PromotionEntityGateway promotionEntityGateway;

    /**
     * Query parameters fixed at construction. Only the time window is worked out again each time
     * createSingle runs.
     */
    private final long promotionId;
    private final PromotionActivityTime promotionActivityTime;
    private final PromotionActivityType promotionActivityType;

    public GetPromotionActivitiesAggregatedUseCase(RxTransformerProvider rxTransformerProvider,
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
    protected Single<List<PromotionActivityAggregate>> createSingle() {
        final long from;
        final long till;
        final PromotionActivityAggregateType promotionActivityAggregateType;
        {
            // till is read before the calendar is moved back, so from and till come from the same
            // instant. For example, 1,700,000,000,500 ms gives till 1,700,000,000 and, for
            // LAST_HOUR, from 1,699,996,400.
            final Calendar calendar = Calendar.getInstance(); // by default: current date-time
            till = calendar.getTimeInMillis() / SECOND;

            switch (promotionActivityTime) {
                case LAST_HOUR:
                    calendar.add(Calendar.HOUR, -1);
                    promotionActivityAggregateType = PromotionActivityAggregateType.MINUTE;
                    break;
                case LAST_12_HOURS:
                    calendar.add(Calendar.HOUR, -12);
                    promotionActivityAggregateType = PromotionActivityAggregateType.HOUR;
                    break;
                case LAST_24_HOURS:
                    calendar.add(Calendar.HOUR, -24);
                    promotionActivityAggregateType = PromotionActivityAggregateType.HOUR;
                    break;
                // ALL_TIME reaches back only three calendar months, with one bucket per day.
                case ALL_TIME:
                    calendar.add(Calendar.MONTH, -3);
                    promotionActivityAggregateType = PromotionActivityAggregateType.DAY;
                    break;
                // An unlisted value throws from createSingle itself, not through the Single. A
                // null promotionActivityTime fails at the switch with NullPointerException.
                default:
                    throw new IllegalArgumentException("Unsupported promotion activity time of " + promotionActivityTime);
            }

            from = calendar.getTimeInMillis() / SECOND;
        }

        // Minute aggregates are requested as hour aggregates with a minute range.
        if (promotionActivityAggregateType == PromotionActivityAggregateType.MINUTE) {

            return promotionEntityGateway
                    .getPromotionActivitiesAggregate(promotionId, from, till, promotionActivityType, PromotionActivityAggregateType.HOUR, DEFAULT_MINUTE_RANGE)
                    .doOnError((throwable) -> Log.e(TAG, throwable));

        } else {

            // HOUR and DAY buckets are passed straight through, with no range argument.
            return promotionEntityGateway
                    .getPromotionActivitiesAggregate(promotionId, from, till, promotionActivityType, promotionActivityAggregateType)
                    .doOnError((throwable) -> Log.e(TAG, throwable));

        }
    }
}
