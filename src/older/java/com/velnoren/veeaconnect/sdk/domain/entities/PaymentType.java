/*
 * Translates payment types between integer codes, constants and lowercase names. getStringValue
 * and fromString go through the same four name constants, so the two directions stay consistent.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.util.Locale;

public enum PaymentType {
    CREDIT(0), DEBIT(1), EBT(2), TOKEN(3);
    private final int intValue;

    PaymentType(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return toString(this);
    }

    /**
     * Returns null for any code outside 0 to 3.
     */
    public static PaymentType fromInt(int paytype) {
        for (PaymentType paymentType : PaymentType.values()) {
            if (paymentType.getIntValue() == paytype)
                return paymentType;
        }
        return null;
    }

    private static final String VAL_CREDIT = "credit";
    private static final String VAL_DEBIT = "debit";
    private static final String VAL_EBT = "ebt";
    private static final String VAL_TOKEN = "token";

    /**
     * This is static, so it does not override Object.toString. A null argument throws
     * NullPointerException at the switch, and the default branch is reached only by a constant
     * that has no case here.
     */
    public static String toString(PaymentType paymentType) {
        switch (paymentType) {
            case CREDIT:
                return VAL_CREDIT;
            case DEBIT:
                return VAL_DEBIT;
            case EBT:
                return VAL_EBT;
            case TOKEN:
                return VAL_TOKEN;
            default:
                throw new UnsupportedOperationException("Unsupported payment type " + paymentType.getIntValue());
        }
    }

    public static PaymentType fromString(String paymentType) {
        // Locale.US keeps lowercasing independent of the device locale; under a Turkish locale
        // "CREDIT" would not become "credit". With trim, " Debit " maps to DEBIT. Null input
        // throws NullPointerException, and any unmatched name throws
        // UnsupportedOperationException.
        switch (paymentType.toLowerCase(Locale.US).trim()) {
            case VAL_CREDIT:
                return CREDIT;
            case VAL_DEBIT:
                return DEBIT;
            case VAL_EBT:
                return EBT;
            case VAL_TOKEN:
                return TOKEN;
            default:
                throw new UnsupportedOperationException("Unsupported payment type " + paymentType);
        }
    }
}
