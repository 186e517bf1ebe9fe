/*
 * Maps free-form card network names onto a fixed set of constants, each carrying an integer code
 * and an upper-case label. fromString lower-cases its input and returns the first constant whose
 * lower-cased label occurs anywhere inside it. Blank or unmatched input falls back to UNKNOWN.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import com.velnoren.veeaconnect.sdk.domain.Log;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public enum CardNetwork {
    /**
     * UNKNOWN uses -1 so it stays apart from the codes 0 to 6 of the named networks.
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
    private String stringVal;

    CardNetwork(final int intValue, final String stringValue) {
        intVal = intValue;
        stringVal = stringValue;
    }

    public int getIntVal() {
        return intVal;
    }

    public String getStringVal() {
        return stringVal;
    }

    public static CardNetwork fromString(final String cardNetworkName) {
        Log.d("Card Network Name", cardNetworkName);

        // Null, empty or whitespace-only names give UNKNOWN here instead of reaching the
        // toLowerCase call below.
        if (StringUtils.isBlank(cardNetworkName)) {
            return UNKNOWN;
        }

        // Locale.US keeps the lower-casing independent of the device locale, so the comparisons
        // below behave the same everywhere.
        final String cardNetworkNameToSearch = cardNetworkName.toLowerCase(Locale.US);

        // The checks run in this order and the first substring hit wins, so "Visa Debit" gives
        // VISA, and a string naming two networks resolves to whichever comes earlier in this
        // chain.
        if (cardNetworkNameToSearch.contains(VISA.stringVal.toLowerCase(Locale.US))) {
            return VISA;
        } else if (cardNetworkNameToSearch.contains(MASTERCARD.stringVal.toLowerCase(Locale.US))) {
            return MASTERCARD;
        } else if (cardNetworkNameToSearch.contains(DISCOVER.stringVal.toLowerCase(Locale.US))) {
            return DISCOVER;
        } else if (cardNetworkNameToSearch.contains(AMEX.stringVal.toLowerCase(Locale.US))) {
            return AMEX;
        } else if (cardNetworkNameToSearch.contains(JCB.stringVal.toLowerCase(Locale.US))) {
            return JCB;
        } else if (cardNetworkNameToSearch.contains(DINERS.stringVal.toLowerCase(Locale.US))) {
            return DINERS;
        } else if (cardNetworkNameToSearch.contains(MAESTRO.stringVal.toLowerCase(Locale.US))) {
            return MAESTRO;
        } else {
            return UNKNOWN;
        }
    }
}
