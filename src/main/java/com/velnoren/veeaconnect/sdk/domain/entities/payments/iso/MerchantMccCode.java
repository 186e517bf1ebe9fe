/*
 * Field 018. The one-argument constructor turns null into "" and left-pads with zeros to four
 * characters, so "742" becomes "0742" and null becomes "0000".
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class MerchantMccCode extends ISOField<String> {

    public MerchantMccCode() {
        setFieldNum("018");
    }

    public MerchantMccCode(String val) {
        this();
        if (val == null)
        {
            val = "";
        }
        while(val.length() < 4)
        {
            val = "0" + val;
        }
        data = val;
    }
}
