/*
 * Enumerates how a card was read, each constant pairing a numeric code with an upper-case label;
 * fromString accepts either form.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.util.Locale;

public enum ChipIndicator {
    SWIPED(0, "SWIPED"),
    CHIP(1, "CHIP"),
    CONTACTLESS(2, "CONTACTLESS"),
    KEYED(3, "KEYED");

    private final int intValue;
    private final String stringVal;

    ChipIndicator(final int intValue, final String stringValue) {
        this.stringVal = stringValue;
        this.intValue = intValue;
    }

    public final String getStringValue() {
        return stringVal;
    }

    /**
     * Returns null for null input; otherwise the input is upper-cased and compared for exact
     * equality with each label and with each code as a decimal string, so "chip", "CHIP" and "1"
     * all give CHIP.
     */
    public static ChipIndicator fromString(String chipIndicator) {
        if (chipIndicator == null) {
            return null;
        }

        final String indicatorUpperCase = chipIndicator.toUpperCase(Locale.US);

        if (ChipIndicator.SWIPED.getStringValue().equals(indicatorUpperCase)
                || String.valueOf(ChipIndicator.SWIPED.intValue).equals(indicatorUpperCase)) {
            return SWIPED;
        } else if (CHIP.getStringValue().equals(indicatorUpperCase)
                || String.valueOf(CHIP.intValue).equals(indicatorUpperCase)) {
            return CHIP;
        } else if (CONTACTLESS.getStringValue().equals(indicatorUpperCase)
                || String.valueOf(CONTACTLESS.intValue).equals(indicatorUpperCase)) {
            return CONTACTLESS;
        } else if (ChipIndicator.KEYED.getStringValue().equals(indicatorUpperCase)
                || String.valueOf(KEYED.intValue).equals(indicatorUpperCase)) {
            return KEYED;
        }

        // Anything else, including an empty string or padded text such as " CHIP", is rejected
        // with an exception rather than mapped to a default.
        throw new IllegalArgumentException("cannot parse chip indicator string: " + chipIndicator);
    }
}
