/*
 * Field 042 is the merchant ID. The one-argument constructor drops the first four characters and
 * right-pads the rest with spaces to 15, so 123456789 becomes "56789" plus ten spaces.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;

public class MerchantId extends ISOField<String> {

    private static final int REMOVED_PREFIX_LENGTH = 4;
    private static final int FIELD_LENGTH = 15;

    public MerchantId() {
        setFieldNum("042");
    }

    public MerchantId(String val) {
        this();
        data = val.substring(REMOVED_PREFIX_LENGTH);
        data = Util.StringConv.padSpacesOnRight(data, FIELD_LENGTH);
    }

    public static MerchantId fromLong(long merchantId) {

        String merchantIdString = String.valueOf(merchantId);
        // Numbers of four digits or fewer leave nothing after the prefix, so null is returned
        // instead.
        if (merchantIdString.length() <= REMOVED_PREFIX_LENGTH) {
            return null;
        }
        return new MerchantId(merchantIdString);
    }
}
