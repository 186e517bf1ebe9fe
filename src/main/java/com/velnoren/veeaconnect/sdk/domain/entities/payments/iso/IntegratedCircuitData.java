/*
 * Field 055 holds chip data, and getDataMod outputs it with "19" in front, so "ABCD" becomes
 * "19ABCD".
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class IntegratedCircuitData extends ISOField<String> {

    public IntegratedCircuitData() {
        setFieldNum("055");
    }

    public IntegratedCircuitData(String val) {
        this();
        data = val;
    }

    @Override
    public String getDataMod() {
        return "19" + data;
    }
}
