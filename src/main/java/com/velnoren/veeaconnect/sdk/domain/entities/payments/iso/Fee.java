/*
 * Field 028, whose value stays null until setData is called.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class Fee extends ISOField<String> {
    public Fee() {
        setFieldNum("028");
    }
}
