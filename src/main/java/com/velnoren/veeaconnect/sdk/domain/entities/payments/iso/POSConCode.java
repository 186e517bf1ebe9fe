/*
 * Field 025. setNormalMode stores "00" as its two-character value.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class POSConCode extends ISOField<String> {

    public POSConCode() {
        setFieldNum("025");
    }

    public void setNormalMode() {
        data = "00";
    }
}
