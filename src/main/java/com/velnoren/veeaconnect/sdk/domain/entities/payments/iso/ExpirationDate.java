/*
 * Field 014, holding the expiration string unchanged as passed to the constructor or to setData.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class ExpirationDate extends ISOField {

    public ExpirationDate() {
        setFieldNum("014");
    }

    public ExpirationDate(String val) {
        setFieldNum("014");
        data = val;
    }

}
