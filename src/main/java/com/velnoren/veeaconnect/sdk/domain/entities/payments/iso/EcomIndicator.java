/*
 * Field 126, carrying the indicator string passed to its constructor, or null when it is built
 * without one.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class EcomIndicator extends ISOField {
    public EcomIndicator() {
        setFieldNum("126");
    }

    public EcomIndicator(String indi) {
        setFieldNum("126");
        data = indi;
    }
}
