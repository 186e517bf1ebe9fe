/*
 * Loads the queues a user belongs to at one merchant as a single reactive result. Both the user id
 * and the merchant id are bound when the object is built, and createSingle only delegates to the
 * promotion gateway, adding an error log on the way.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserQueue;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import rx.Single;

class GetUserProfileQueuesUseCase extends AbstractSingleUseCase<List<DomainUserQueue>> {

	private static final String TAG = "GetUserProfileQueuesUseCase(SDK)";
	private final PromotionEntityGateway promotionEntityGateway;
	private final long userId;
	private final long merchantId;

	public GetUserProfileQueuesUseCase(
			final RxTransformerProvider rxTransformerProvider,
			final PromotionEntityGateway promotionEntityGateway,
			final long userId,
			final long merchantId
	) {
		super(rxTransformerProvider);
		this.promotionEntityGateway = promotionEntityGateway;
		this.userId = userId;
		this.merchantId = merchantId;
	}

	@Override
	protected Single<List<DomainUserQueue>> createSingle() {
		// doOnError logs the failure and lets the same error continue to the subscriber, so
		// callers still have to handle it.
		return promotionEntityGateway
			.getUserProfileQueues(userId, merchantId)
			.doOnError(throwable -> Log.e(TAG, throwable));
	}
}
