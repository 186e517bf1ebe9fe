/*
 * Card networks, each with an int code and an uppercase name, plus a lenient parser that finds a
 * network name inside free text.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public enum CardNetwork {
    /**
     * UNKNOWN uses -1, apart from the real networks' codes 0 to 6, and is the result for blank
     * input.
     */
    UNKNOWN(-1, "UNKNOWN"),
    VISA(0, "VISA"),
    MASTERCARD(1, "MASTERCARD"),
    DISCOVER(2, "DISCOVER"),
    AMEX(3, "AMEX"),
    JCB(4, "JCB"),
    DINERS(5, "DINERS"),
    MAESTRO(6, "MAESTRO");

    private final int intVal;
    /**
     * Holds the uppercase name that fromString searches for after lowercasing.
     */
    private String stringVal;

    CardNetwork(int intVal, String stringVal) {
        this.intVal = intVal;
        this.stringVal = stringVal;
    }

    public int getIntVal() {
        return intVal;
    }

    public String getStringVal() {
        return stringVal;
    }

    /**
     * Case-insensitive substring search in declaration order, so the first network whose name
     * appears anywhere wins. "Visa Debit" gives VISA, and text containing both "visa" and "amex"
     * also gives VISA. Null or blank input returns UNKNOWN, but non-blank text with no match
     * throws IllegalArgumentException. Reordering the branches changes results for mixed input.
     */
    public static CardNetwork fromString(String cardNetworkName) {
        if (StringUtils.isBlank(cardNetworkName)) {
            return UNKNOWN;
        }

        // Locale.US keeps lowercasing the same on every device locale, for example so a Turkish
        // locale does not turn "I" into a dotless i.
        String lwrName = cardNetworkName.toLowerCase(Locale.US);
        if (lwrName.contains(VISA.stringVal.toLowerCase(Locale.US))) {
            return VISA;
        } else if (lwrName.contains(MASTERCARD.stringVal.toLowerCase(Locale.US))) {
            return MASTERCARD;
        } else if (lwrName.contains(DISCOVER.stringVal.toLowerCase(Locale.US))) {
            return DISCOVER;
        } else if (lwrName.contains(AMEX.stringVal.toLowerCase(Locale.US))) {
            return AMEX;
        } else if (lwrName.contains(JCB.stringVal.toLowerCase(Locale.US))) {
            return JCB;
        } else if (lwrName.contains(DINERS.stringVal.toLowerCase(Locale.US))) {
            return DINERS;
        } else if (lwrName.contains(MAESTRO.stringVal.toLowerCase(Locale.US))) {
            return MAESTRO;
        } else {
            throw new IllegalArgumentException("cannot convert: '" + cardNetworkName + "' to CardNetwork");
        }
    }
}
