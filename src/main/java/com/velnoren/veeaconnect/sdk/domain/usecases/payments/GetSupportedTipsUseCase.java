/*
 * Emits the tip items that the user info store lists for one merchant, with no network call. The
 * list is fetched when createSingle runs and wrapped with Single.just, so every subscriber to that
 * Single receives the list captured at build time.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TipItem;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import rx.Single;

public class GetSupportedTipsUseCase extends AbstractSingleUseCase<List<TipItem>> {
    private final UserInfoStore userInfoStore;
    private final long merchantId;

    public GetSupportedTipsUseCase(RxTransformerProvider rxTransformerProvider,
                                   UserInfoStore userInfoStore,
                                   long merchantId) {
        super(rxTransformerProvider);
        this.userInfoStore = userInfoStore;
        this.merchantId = merchantId;
    }

    @Override
    protected Single<List<TipItem>> createSingle() {
        // An exception from the store surfaces from createSingle itself rather than as an onError
        // event.
        List<TipItem> tipItemList = userInfoStore.getMerchantTips(merchantId);
        return Single.just(tipItemList);
    }
}
