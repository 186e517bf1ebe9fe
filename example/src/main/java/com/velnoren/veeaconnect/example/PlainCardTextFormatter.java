/*
 * Turns a masked card number into display text: spaces and dashes are dropped, every other
 * non-digit becomes '*', and a space goes before each group of four after the first.
 */
package com.velnoren.veeaconnect.example;

import com.velnoren.veeaconnect.sdk.domain.helpers.CardTextFormatter;

/**
 * Shows a masked card number in groups of four, every hidden digit as '*': "XXXXXXXXXXXX1111"
 * gives "**** **** **** 1111".
 */
public class PlainCardTextFormatter implements CardTextFormatter {
    public static final CardTextFormatter.Provider PROVIDER = PlainCardTextFormatter::new;

    @Override
    public String formatMaskedCardNumber(String maskedCardNumber) {
        if (maskedCardNumber == null) {
            return "";
        }
        String digits = maskedCardNumber.replaceAll("[\\s-]", "").replaceAll("[^0-9]", "*");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // The i > 0 test keeps a space off the front; a 10-character input such as
            // "XXXXXX1234" gives "**** **12 34", with the short group last.
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        return formatted.toString();
    }
}
