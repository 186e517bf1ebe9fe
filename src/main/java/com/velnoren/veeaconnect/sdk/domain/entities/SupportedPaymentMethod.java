/*
 * Pairs each supported payment method with an integer code, 0 to 3, for lookup from stored or
 * transmitted values.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum SupportedPaymentMethod {
    MSR(0), MSR_EMV(1), MSR_EMV_CLESS(2), MSR_EMV_CLESS_KEYIN(3);

    private final int intValue;

    public int getIntValue() {
        return intValue;
    }

    SupportedPaymentMethod(int intValue) {
        this.intValue = intValue;
    }

    /**
     * Linear search by code; an unknown value such as 4 returns null.
     */
    public static SupportedPaymentMethod fromInt(int intValue) {
        for (SupportedPaymentMethod supportedPaymentMethod : values()) {
            if (supportedPaymentMethod.getIntValue() == intValue) {
                return supportedPaymentMethod;
            }
        }
        return null;
    }
}
