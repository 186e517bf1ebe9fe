/*
 * Fetches the sharing details for one social link as an RxJava Single of a list of
 * SocialLinkShareInfo, delegating the lookup to the promotion gateway. The transformer provider
 * goes to the base single use case.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.SocialLinkShareInfo;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import rx.Single;

class GetSocialLinkSharingInfoUseCase extends AbstractSingleUseCase<List<SocialLinkShareInfo>> {

    private final static String TAG = "GetSocialLinkSharingInfoUseCase(SDK)";

    private final PromotionEntityGateway promotionEntityGateway;
    /**
     * Fixed at construction, so each instance always asks the gateway for this one link id.
     */
    private final long socialLinkId;

    public GetSocialLinkSharingInfoUseCase(
            final RxTransformerProvider rxTransformerProvider,
            final PromotionEntityGateway promotionEntityGateway,
            final long socialLinkId) {
        super(rxTransformerProvider);
        this.promotionEntityGateway = promotionEntityGateway;
        this.socialLinkId = socialLinkId;
    }

    @Override
    protected Single<List<SocialLinkShareInfo>> createSingle() {
        // doOnError only logs the failure under TAG; the same error still reaches the subscriber.
        return promotionEntityGateway.getSocialLinkSharingInfo(socialLinkId)
                .doOnError(throwable -> Log.e(TAG, throwable));
    }
}
