/*
 * Field 032, preset by its one constructor to the fixed identifier constant; inherited setData can
 * still replace it.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class AcquireInstId extends ISOField<String> {
    public static final String VANTIV_ID = "1042000314";

    public AcquireInstId() {
        setFieldNum("032");
        data = VANTIV_ID;
    }
}
