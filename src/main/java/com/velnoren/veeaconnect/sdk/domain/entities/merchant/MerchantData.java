/*
 * Bundles a merchant payment profile with the merchant's name, business name, address and MCC code
 * in their value types. The constructor wraps the plain strings into MerchantName and
 * MerchantAddress objects and reads the MCC code from the profile, so these values are fixed at
 * construction. getMerchantID instead looks up an id for a given payment type through the
 * profile's merchant id mapping on each call.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.merchant;

import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.MerchantAddress;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.MerchantId;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.MerchantMccCode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.MerchantName;

public class MerchantData {
    private final MerchantPaymentProfile merchantPaymentProfile;
    private final MerchantAddress merchantAddress;
    private final MerchantMccCode merchantMccCode;
    private final MerchantName merchantName;
    private final MerchantName merchantBusinessName;

    public MerchantData(MerchantPaymentProfile merchantPaymentProfile,
                        String merchantName,
                        String merchantBusinessName, String merchantStreetAddress, String merchantCity, String merchantState, String merchantCountry) {
        this.merchantPaymentProfile = merchantPaymentProfile;
        // The second address argument is always null; only street, city, state and country come
        // from the caller.
        this.merchantAddress = new MerchantAddress(merchantStreetAddress,
                null, merchantCity, merchantState, merchantCountry);
        this.merchantName = new MerchantName(merchantName);
        this.merchantBusinessName = new MerchantName(merchantBusinessName);
        // The MCC code comes from the profile rather than a parameter; a null profile or null
        // payment profile throws NullPointerException here and no object is created.
        this.merchantMccCode = new MerchantMccCode(merchantPaymentProfile.getPaymentProfile().getMccCode());
    }

    public MerchantPaymentProfile getMerchantPaymentProfile() {
        return merchantPaymentProfile;
    }

    public MerchantAddress getMerchantAddress() {
        return merchantAddress;
    }

    public MerchantMccCode getMerchantMccCode() {
        return merchantMccCode;
    }

    public MerchantName getMerchantName() {
        return merchantName;
    }

    public MerchantName getMerchantBusinessName() {
        return merchantBusinessName;
    }

    /**
     * Not cached: each call asks the mapping for the long id of that payment type and wraps it
     * with MerchantId.fromLong.
     */
    public MerchantId getMerchantID(PaymentType paymentType) {
        return MerchantId.fromLong(
                merchantPaymentProfile.getMerchantIdMapping().getPaymentMerchantId(paymentType));
    }
}
