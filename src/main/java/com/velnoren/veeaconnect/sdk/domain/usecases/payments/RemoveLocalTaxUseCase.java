/*
 * Removes one tax item for a merchant from UserInfoStore and exposes the removal as a Completable.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TaxItem;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

public class RemoveLocalTaxUseCase extends AbstractCompletableUseCase {

    private final UserInfoStore userInfoStore;
    private final long merchantId;
    private final TaxItem taxItem;

    public RemoveLocalTaxUseCase(RxTransformerProvider rxTransformerProvider,
                                 UserInfoStore userInfoStore,
                                 long merchantId,
                                 TaxItem taxItem) {
        super(rxTransformerProvider);
        this.userInfoStore = userInfoStore;
        this.merchantId = merchantId;
        this.taxItem = taxItem;
    }

    @Override
    protected Completable createCompletable() {
        // fromAction defers the removal until subscription and runs it again on each subscription.
        // An exception thrown by removeMerchantTax becomes the Completable's error rather than
        // escaping createCompletable.
        return Completable.fromAction(() -> userInfoStore.removeMerchantTax(merchantId, taxItem));
    }
}
