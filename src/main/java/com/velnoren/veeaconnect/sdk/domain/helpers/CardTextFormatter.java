/*
 * Formats masked card numbers for display; Provider creates new formatter instances.
 */
package com.velnoren.veeaconnect.sdk.domain.helpers;

public interface CardTextFormatter {
    String formatMaskedCardNumber(String maskedCardNumber);

    interface Provider {
        CardTextFormatter newCardTextFormatter();
    }
}
