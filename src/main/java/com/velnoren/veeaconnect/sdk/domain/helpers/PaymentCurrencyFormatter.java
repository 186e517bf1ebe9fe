/*
 * Converts between US-dollar amounts and their Locale.US currency text, in both directions,
 * through one shared NumberFormat lookup.
 */
package com.velnoren.veeaconnect.sdk.domain.helpers;

import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public final class PaymentCurrencyFormatter {

    /**
     * Throws so that the class stays a holder of static methods, even if reached through
     * reflection.
     */
    private PaymentCurrencyFormatter() {
        throw new UnsupportedOperationException("No instances.");
    }

    public static String amountToString(PaymentCurrency userCurrency, Double amount) {
        // A null amount formats as zero, so 12.5 gives "$12.50" and null gives "$0.00".
        return getNumberFormat(userCurrency).format(amount == null ? 0 : amount);
    }

    public static Double stringToAmount(PaymentCurrency userCurrency, String currencyAmount)
            throws ParseException {
        final NumberFormat currencyInstance = getNumberFormat(userCurrency);
        // A null string parses as zero. Input must carry the currency symbol: "$12.50" gives 12.5,
        // while "12.50" throws ParseException.
        return currencyInstance.parse(currencyAmount == null ? currencyInstance.format(0) : currencyAmount).doubleValue();
    }

    /**
     * Only USD has a format; any other value, null included, throws IllegalArgumentException,
     * which both conversions pass on to their callers.
     */
    public static NumberFormat getNumberFormat(PaymentCurrency userCurrency) {
        if (userCurrency == PaymentCurrency.USD) {
            return NumberFormat.getCurrencyInstance(Locale.US);
        } else {
            throw new IllegalArgumentException("Unsupported currency: " + userCurrency);
        }
    }

}
