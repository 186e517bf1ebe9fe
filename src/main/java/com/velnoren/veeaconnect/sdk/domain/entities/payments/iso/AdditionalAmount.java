/*
 * Field 054, holding the raw string given to the constructor or set later through the inherited
 * setData.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class AdditionalAmount extends ISOField {

    public AdditionalAmount() {
        setFieldNum("054");
    }

    public AdditionalAmount(String val) {
        setFieldNum("054");
        data = val;
    }
}
