/*
 * Turns the smart targeting switch of one promotion on or off through the promotion gateway. The
 * promotion id is bound at construction and the flag is passed at each execution. Failures are
 * logged under this class's tag and then passed on unchanged.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase1;

import rx.Completable;

class UpdatePromotionSmartTargetingUseCase extends AbstractCompletableUseCase1<Boolean> {

	private static final String TAG = "UpdatePromotionSmartTargetingUseCase(SDK)";
	private final PromotionEntityGateway promotionEntityGateway;
	private final long promotionId;

	UpdatePromotionSmartTargetingUseCase(
		final RxTransformerProvider rxTransformerProvider,
		final PromotionEntityGateway promotionEntityGateway,
		final long promotionId
	) {
		super(rxTransformerProvider);
		this.promotionEntityGateway = promotionEntityGateway;
		this.promotionId = promotionId;
	}

	@Override
	protected Completable createCompletable(final Boolean smartTargetingEnabled) {
		// The boxed Boolean reaches the gateway as is, so no null check happens at this level.
		return promotionEntityGateway
			.updatePromotionSmartTargeting(promotionId, smartTargetingEnabled)
			.doOnError(throwable -> Log.e(TAG, throwable));
	}
}
