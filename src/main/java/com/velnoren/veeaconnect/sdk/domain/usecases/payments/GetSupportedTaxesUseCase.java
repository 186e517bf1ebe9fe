/*
 * Emits the tax items that the user info store lists for one merchant, with no network call. The
 * list is fetched when createSingle runs and wrapped with Single.just, so every subscriber to that
 * Single receives the list captured at build time.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TaxItem;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import rx.Single;

public class GetSupportedTaxesUseCase extends AbstractSingleUseCase<List<TaxItem>> {
    private final UserInfoStore userInfoStore;
    private final long merchantId;

    public GetSupportedTaxesUseCase(RxTransformerProvider rxTransformerProvider,
                                    UserInfoStore userInfoStore,
                                    long merchantId) {
        super(rxTransformerProvider);
        this.userInfoStore = userInfoStore;
        this.merchantId = merchantId;
    }

    @Override
    protected Single<List<TaxItem>> createSingle() {

        // An exception from the store surfaces from createSingle itself rather than as an onError
        // event.
        List<TaxItem> taxItemList = userInfoStore.getMerchantTaxes(merchantId);
        return Single.just(taxItemList);
    }
}
