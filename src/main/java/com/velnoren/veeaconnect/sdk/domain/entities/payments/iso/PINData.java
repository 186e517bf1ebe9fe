/*
 * Field 052 for PIN data, with no setter or formatting of its own.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class PINData extends ISOField {

    public PINData() {
        setFieldNum("052");
    }
}
