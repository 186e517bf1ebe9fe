/*
 * Answers yes-or-no questions about a merchant payment profile: whether it has a usable merchant
 * id for credit, debit, EBT, token or Citcon payments, whether it has a phone number, and whether
 * it has a payment profile. Each check returns false for a null profile rather than throwing. The
 * credit, debit, EBT and token ids count only when they are long enough, through one shared length
 * test, while the Citcon id only has to be nonzero.
 */
package com.velnoren.veeaconnect.sdk.domain.helpers;

import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;

public final class PaymentMappingsHelper {

    private PaymentMappingsHelper() {
    }

    /**
     * True as soon as any one mapping passes; the Citcon check is reused here, so its nonzero rule
     * applies too.
     */
    public static boolean hasAtLeastOneMapping(MerchantPaymentProfile merchantPaymentProfile) {
        return merchantPaymentProfile != null && (
                mappingIdIsValid(merchantPaymentProfile.getMerchantIdMapping().getCreditPaymentMerchantId()) ||
                        mappingIdIsValid(merchantPaymentProfile.getMerchantIdMapping().getDebitPaymentMerchantId()) ||
                        mappingIdIsValid(merchantPaymentProfile.getMerchantIdMapping().getEbtPaymentMerchantId()) ||
                        mappingIdIsValid(merchantPaymentProfile.getMerchantIdMapping().getTokenPaymentMerchantId()) ||
                        isCitconMappingEnabled(merchantPaymentProfile)
        );
    }

    public static boolean hasAtLeastOnePhone(MerchantPaymentProfile merchantPaymentProfile) {
        // Looks only at the first phone: a list whose first entry is empty gives false even if
        // later entries are filled.
        return merchantPaymentProfile != null && merchantPaymentProfile.getMerchant().getPhones() != null &&
                merchantPaymentProfile.getMerchant().getPhones().size() > 0 &&
                merchantPaymentProfile.getMerchant().getPhones().get(0).length() > 0;
    }

    public static boolean isCreditMappingEnabled(MerchantPaymentProfile merchantPaymentProfile) {
        return merchantPaymentProfile != null && mappingIdIsValid(merchantPaymentProfile.getMerchantIdMapping().getCreditPaymentMerchantId());
    }

    public static boolean isDebitMappingEnabled(MerchantPaymentProfile merchantPaymentProfile) {
        return merchantPaymentProfile != null && mappingIdIsValid(merchantPaymentProfile.getMerchantIdMapping().getDebitPaymentMerchantId());
    }

    public static boolean isCitconMappingEnabled(MerchantPaymentProfile merchantPaymentProfile) {
        return merchantPaymentProfile != null && merchantPaymentProfile.getMerchantIdMapping().getCitconPaymentMerchantId() != 0;
    }

    public static boolean hasPaymentProfile(MerchantPaymentProfile merchantPaymentProfile) {
        return merchantPaymentProfile != null && merchantPaymentProfile.getPaymentProfile() != null;
    }

    /**
     * Counts the characters of the id written as text: 1234567890123 has 13 and passes, while 0 or
     * 123456 fails.
     */
    private static boolean mappingIdIsValid(long mappingId) {
        return String.valueOf(mappingId).length() >= 13;
    }
}
