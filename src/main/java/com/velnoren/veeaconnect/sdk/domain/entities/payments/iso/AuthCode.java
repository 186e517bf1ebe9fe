/*
 * Field 038, storing the authorization code exactly as given, either at construction or later
 * through setAuthCode, which overwrites it.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class AuthCode extends ISOField {

    public AuthCode() {
        setFieldNum("038");
    }

    public AuthCode(String val) {
        setFieldNum("038");
        data = val;
    }

    public void setAuthCode(String code) {
        data = code;
    }
}
