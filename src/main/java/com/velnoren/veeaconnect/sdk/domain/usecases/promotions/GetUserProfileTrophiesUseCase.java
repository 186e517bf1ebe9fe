/*
 * Loads a user's trophies, grouped into categories, as one reactive result for a user id fixed at
 * construction. The promotion gateway does the work, and this class only binds the id and attaches
 * error logging.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserTrophyCategoriesGroup;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import rx.Single;

class GetUserProfileTrophiesUseCase extends AbstractSingleUseCase<List<DomainUserTrophyCategoriesGroup>> {

	private static final String TAG = "GetUserProfileTrophiesUseCase(SDK)";
	private final PromotionEntityGateway promotionEntityGateway;
	private final long userId;

	public GetUserProfileTrophiesUseCase(
		final RxTransformerProvider rxTransformerProvider,
		final PromotionEntityGateway promotionEntityGateway,
		final long userId) {
		super(rxTransformerProvider);
		this.promotionEntityGateway = promotionEntityGateway;
		this.userId = userId;
	}

	@Override
	protected Single<List<DomainUserTrophyCategoriesGroup>> createSingle() {
		// Logging here is a side effect only, so an error from getUserProfileTrophies is neither
		// swallowed nor replaced.
		return promotionEntityGateway
			.getUserProfileTrophies(userId)
			.doOnError(throwable -> Log.e(TAG, throwable));
	}
}
