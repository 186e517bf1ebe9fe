/*
 * Fetches one user's profile through the promotion gateway as a single reactive result, for a user
 * id bound in the constructor, and logs any failure under its own tag.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserProfile;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetUserProfileUseCase extends AbstractSingleUseCase<DomainUserProfile> {

	/**
	 * Marks this use case's entries in the error log.
	 */
	private static final String TAG = "GetUserProfileUseCase(SDK)";
	private final PromotionEntityGateway promotionEntityGateway;
	private final long userId;

	public GetUserProfileUseCase(
		final RxTransformerProvider rxTransformerProvider,
		final PromotionEntityGateway promotionEntityGateway,
		final long userId
	) {
		super(rxTransformerProvider);
		this.promotionEntityGateway = promotionEntityGateway;
		this.userId = userId;
	}

	@Override
	protected Single<DomainUserProfile> createSingle() {
		// Each call asks the gateway for a new Single, and the log call runs before the error
		// reaches the subscriber.
		return promotionEntityGateway
			.getUserProfile(userId)
			.doOnError(throwable -> Log.e(TAG, throwable));
	}
}
