/*
 * Ways a card was read, parsed from either the constant's name or its numeric code.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.util.Locale;

public enum ChipIndicator {

    SWIPED(0, "SWIPED"),
    CHIP(1, "CHIP"),
    CONTACTLESS(2, "CONTACTLESS");

    private final String stringVal;
    private final int intValue;

    ChipIndicator(int intValue, String stringVal) {
        this.stringVal = stringVal;
        this.intValue = intValue;
    }

    public String getStringValue() {
        return stringVal;
    }

    /**
     * Accepts the name in any case or the code as a decimal string: "chip", "CHIP" and "1" all
     * give CHIP. Null input throws NullPointerException from toUpperCase. Other text, such as
     * "2.0" or " chip", throws IllegalArgumentException because matching is exact.
     */
    public static ChipIndicator fromString(String chipIndicator) {
        // Uppercasing also applies before the code comparison, which has no effect since digits
        // are unchanged.
        String chipIndicatorUpperCase = chipIndicator.toUpperCase(Locale.US);

        if (SWIPED.getStringValue().equals(chipIndicatorUpperCase) ||
            String.valueOf(SWIPED.intValue).equals(chipIndicatorUpperCase)) {
            return SWIPED;
        }

        if (CHIP.getStringValue().equals(chipIndicatorUpperCase) ||
            String.valueOf(CHIP.intValue).equals(chipIndicatorUpperCase)) {
            return CHIP;
        }

        if (CONTACTLESS.getStringValue().equals(chipIndicatorUpperCase) ||
            String.valueOf(CONTACTLESS.intValue).equals(chipIndicatorUpperCase)) {
            return CONTACTLESS;
        }

        throw new IllegalArgumentException("cannot parse chip indicator string: " + chipIndicator);
    }
};
