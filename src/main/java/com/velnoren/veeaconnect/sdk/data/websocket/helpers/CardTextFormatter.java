package com.velnoren.veeaconnect.sdk.data.websocket.helpers;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
public interface CardTextFormatter {
    /**
     * Formats a masked card number.
     *
     * @param rawCardNumber masked card number
     * @return formatted string
     */
    String formatMaskedCardNumber(String rawCardNumber);
}
