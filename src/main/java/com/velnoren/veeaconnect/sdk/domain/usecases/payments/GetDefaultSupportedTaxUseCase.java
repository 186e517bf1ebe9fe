/*
 * Emits the default tax item that the user info store holds for one merchant, with no network
 * call.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TaxItem;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

public class GetDefaultSupportedTaxUseCase extends AbstractSingleUseCase<TaxItem> {
    private final UserInfoStore userInfoStore;
    private final long merchantId;

    public GetDefaultSupportedTaxUseCase(RxTransformerProvider rxTransformerProvider,
                                         UserInfoStore userInfoStore,
                                         long merchantId) {
        super(rxTransformerProvider);
        this.userInfoStore = userInfoStore;
        this.merchantId = merchantId;
    }

    @Override
    protected Single<TaxItem> createSingle() {

        // Unlike the fromCallable lookups, this reads the store eagerly while the Single is built,
        // and Single.just then gives that one value to every subscriber. An exception here is
        // thrown from createSingle itself rather than emitted as an error.
        TaxItem defaultTax = userInfoStore.getDefaultMerchantTax(merchantId);
        return Single.just(defaultTax);
    }
}
