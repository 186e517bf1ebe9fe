/*
 * Sends new start and end dates for one promotion to the promotion gateway, converted from Date
 * values to whole seconds. The promotion id is fixed at construction, and the dates arrive at each
 * execution: the start is required, the end optional.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase2;

import java.util.Date;

import rx.Completable;

class UpdatePromotionDatesUseCase extends AbstractCompletableUseCase2<Date, Date> {

	private static final int MSECS_IN_SECOND = 1000;
	private final PromotionEntityGateway promotionEntityGateway;
	private final long promotionId;

	UpdatePromotionDatesUseCase(
			final RxTransformerProvider rxTransformerProvider,
			final PromotionEntityGateway promotionEntityGateway,
			final long promotionId
	) {
		super(rxTransformerProvider);
		this.promotionEntityGateway = promotionEntityGateway;
		this.promotionId = promotionId;
	}

	@Override
	protected Completable createCompletable(final Date from, final Date till) {
		// A missing start date fails the Completable on subscription, and the gateway is never
		// called.
		if (from == null) {
			return Completable.error(new Throwable("Promotion scheduled start date cannot be empty"));
		}

		// Integer division drops the milliseconds, so 90,500 ms becomes 90 s. A null end date is
		// passed to the gateway as null through the boxed Long.
		Long tillAsLong = till == null ? null : till.getTime() / MSECS_IN_SECOND;
		return promotionEntityGateway.updatePromotionDates(promotionId, from.getTime() / MSECS_IN_SECOND, tillAsLong);
	}
}
