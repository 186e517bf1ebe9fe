/*
 * Groups a merchant with its payment profile and its merchant id mapping; the last two may be
 * absent, as their getters are marked nullable.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class MerchantPaymentProfile implements Serializable {
    private final Merchant merchant;
    private final PaymentProfile paymentProfile;
    private final MerchantIdMapping merchantIdMapping;

    /**
     * The constructor does not check its arguments, so a null profile or mapping passed here is
     * exactly what the nullable getters return.
     */
    public MerchantPaymentProfile(final Merchant merchant
            , final PaymentProfile paymentProfile
            , final MerchantIdMapping merchantIdMapping) {
        this.merchant = merchant;
        this.paymentProfile = paymentProfile;
        this.merchantIdMapping = merchantIdMapping;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    @Nullable
    public PaymentProfile getPaymentProfile() {
        return paymentProfile;
    }

    @Nullable
    public MerchantIdMapping getMerchantIdMapping() {
        return merchantIdMapping;
    }
}
