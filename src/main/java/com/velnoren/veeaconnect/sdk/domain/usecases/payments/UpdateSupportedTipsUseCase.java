/*
 * Stores a merchant's list of supported tips in UserInfoStore through updateMerchantTips, wrapped
 * in a Completable.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TipItem;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import java.util.List;

import rx.Completable;

public class UpdateSupportedTipsUseCase extends AbstractCompletableUseCase {

    private final UserInfoStore userInfoStore;
    private final long merchantId;
    /**
     * The list reference is kept as passed, so any change the caller makes before subscription is
     * what the store receives.
     */
    private final List<TipItem> tips;

    public UpdateSupportedTipsUseCase(RxTransformerProvider rxTransformerProvider,
                                      UserInfoStore userInfoStore,
                                      long merchantId,
                                      List<TipItem> tips) {
        super(rxTransformerProvider);
        this.userInfoStore = userInfoStore;
        this.merchantId = merchantId;
        this.tips = tips;
    }

    @Override
    protected Completable createCompletable() {
        // fromAction runs the update on each subscription rather than at construction, and
        // exceptions from the store become the Completable's error.
        return Completable.fromAction(() -> userInfoStore.updateMerchantTips(merchantId, tips));
    }
}
