/*
 * Combines three parts of a merchant's payment setup: the merchant, its payment profile and its id
 * mapping, read from the keys merchant, paymentProfile and mapping. The getters return the JSON
 * models. toMerchantPaymentProfile converts each part with its own converter
 * (ResponseMerchantTransformer.toMerchant, toPaymentProfile and toMerchantIdMapping) and builds a
 * MerchantPaymentProfile from the results.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseMerchant;
import com.velnoren.veeaconnect.sdk.data.rest.transformers.ResponseMerchantTransformer;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;

public class ResponseMerchantPaymentProfile {

    @SerializedName("merchant")
    private final ResponseMerchant merchant;

    @SerializedName("paymentProfile")
    private final ResponsePaymentProfile paymentProfile;

    @SerializedName("mapping")
    private final ResponseMerchantMapping merchantMapping;

    public ResponseMerchantPaymentProfile(final ResponseMerchant merchant, final ResponsePaymentProfile paymentProfile,
                                          final ResponseMerchantMapping merchantMapping) {
        this.merchant = merchant;
        this.paymentProfile = paymentProfile;
        this.merchantMapping = merchantMapping;
    }

    public ResponseMerchant getMerchant() {
        return merchant;
    }

    public ResponsePaymentProfile getPaymentProfile() {
        return paymentProfile;
    }

    public ResponseMerchantMapping getMerchantMapping() {
        return merchantMapping;
    }

    /**
     * Each part is converted only when it is present, and an absent part becomes null in the
     * result. For example, a response with only a payment profile yields a MerchantPaymentProfile
     * whose merchant and mapping are both null.
     */
    public MerchantPaymentProfile toMerchantPaymentProfile() {
        return new MerchantPaymentProfile(merchant == null ? null : ResponseMerchantTransformer.toMerchant(merchant),
                paymentProfile == null ? null : paymentProfile.toPaymentProfile(),
                merchantMapping == null ? null : merchantMapping.toMerchantIdMapping());
    }
}
