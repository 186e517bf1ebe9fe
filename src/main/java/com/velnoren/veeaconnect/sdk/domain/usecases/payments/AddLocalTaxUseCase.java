/*
 * Stores a tax item against a merchant in the local UserInfoStore, without any gateway call.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TaxItem;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

public class AddLocalTaxUseCase extends AbstractCompletableUseCase {
    private final UserInfoStore userInfoStore;
    private final long merchantId;
    private final TaxItem taxItem;

    public AddLocalTaxUseCase(RxTransformerProvider rxTransformerProvider, UserInfoStore userInfoStore, long merchantId, TaxItem taxItem) {
        super(rxTransformerProvider);

        this.userInfoStore = userInfoStore;
        this.merchantId = merchantId;
        this.taxItem = taxItem;
    }

    @Override
    protected Completable createCompletable() {
        // fromAction runs addMerchantTax only when the Completable is subscribed, and any
        // exception it throws becomes an onError signal instead of escaping createCompletable.
        return Completable.fromAction(() -> userInfoStore.addMerchantTax(merchantId, taxItem));
    }
}
