/*
 * Changes one promotion's status by passing the id bound at construction, and a PromotionStatus
 * supplied at each execution, to the promotion gateway. Errors are logged on the way.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionStatus;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase1;

import rx.Completable;

class UpdatePromotionStatusUseCase extends AbstractCompletableUseCase1<PromotionStatus> {

	private static final String TAG = "UpdatePromotionStatusUseCase(SDK)";
	private final PromotionEntityGateway promotionEntityGateway;
	private final long promotionId;

	UpdatePromotionStatusUseCase(
		final RxTransformerProvider rxTransformerProvider,
		final PromotionEntityGateway promotionEntityGateway,
		final long promotionId
	) {
		super(rxTransformerProvider);
		this.promotionEntityGateway = promotionEntityGateway;
		this.promotionId = promotionId;
	}

	@Override
	protected Completable createCompletable(final PromotionStatus promotionStatus) {
		// The status is not checked here. Whatever PromotionStatus arrives, including null, is
		// forwarded to the gateway unchanged, and the error log does not stop the failure from
		// reaching the subscriber.
		return promotionEntityGateway
			.updatePromotionStatus(promotionId, promotionStatus)
			.doOnError(throwable -> Log.e(TAG, throwable));
	}
}
