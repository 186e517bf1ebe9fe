/*
 * Maps each payment type to a fixed integer and a lowercase string, and back again.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.util.Locale;

public enum PaymentType {
    CREDIT     (0),
    DEBIT      (1),
    EBT        (2),
    TOKEN      (3),
    CITCON     (4)
    ;

    private final int intValue;

    PaymentType(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }

    /**
     * Gives the lowercase form, e.g. CREDIT yields "credit", whereas the inherited toString()
     * gives the constant name "CREDIT".
     */
    public String getStringValue() {
        return toString(this);
    }

    /**
     * Linear search over all constants; an unknown code such as 7 returns null rather than
     * throwing, so callers must check the result.
     */
    public static PaymentType fromInt(int paytype) {
        for (PaymentType paymentType : PaymentType.values()) {
            if (paymentType.getIntValue() == paytype) {
                return paymentType;
            }
        }
        return null;
    }

    private static final String VAL_CREDIT     = "credit";
    private static final String VAL_DEBIT      = "debit";
    private static final String VAL_EBT        = "ebt";
    private static final String VAL_TOKEN      = "token";
    private static final String VAL_CITCON     = "citcon";

    /**
     * A null argument makes the switch throw NullPointerException; the default branch is reached
     * only by a constant that has no case.
     */
    public static String toString(PaymentType paymentType) {
        switch (paymentType){
            case CREDIT:
                return VAL_CREDIT;
            case DEBIT:
                return VAL_DEBIT;
            case EBT:
                return VAL_EBT;
            case TOKEN:
                return VAL_TOKEN;
            case CITCON:
                return VAL_CITCON;
            default:
                throw new UnsupportedOperationException("Unsupported payment type " + paymentType.getIntValue());
        }
    }

    public static PaymentType fromString(String paymentType){
        // Input is lowercased with Locale.US and trimmed, so " Credit " matches "credit"; null
        // throws NullPointerException and an unmatched word throws UnsupportedOperationException,
        // unlike fromInt.
        switch (paymentType.toLowerCase(Locale.US).trim()) {
            case VAL_CREDIT:
                return CREDIT;
            case VAL_DEBIT:
                return DEBIT;
            case VAL_EBT:
                return EBT;
            case VAL_TOKEN:
                return TOKEN;
            case VAL_CITCON:
                return CITCON;
            default:
                throw new UnsupportedOperationException("Unsupported payment type " + paymentType);
        }
    }
}
