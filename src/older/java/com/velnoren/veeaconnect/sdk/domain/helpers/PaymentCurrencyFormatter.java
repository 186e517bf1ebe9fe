/*
 * Converts amounts to and from currency strings. It uses the US-locale currency format for US
 * dollars, the only currency accepted; any other currency throws.
 */
package com.velnoren.veeaconnect.sdk.domain.helpers;

import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Форматер для использованных в проекте валют.
 */
public final class PaymentCurrencyFormatter {

    /**
     * The constructor also throws, so even reflection cannot create an instance; every member is
     * static.
     */
    private PaymentCurrencyFormatter() {
        throw new UnsupportedOperationException("No instances.");
    }

    public static String amountToString(PaymentCurrency userCurrency, Double amount) {
        // A null amount is formatted as zero rather than failing.
        return getNumberFormat(userCurrency).format(amount == null ? 0.0 : amount);
    }

    public static Double stringToAmount(PaymentCurrency userCurrency, String currencyAmount) throws ParseException {
        NumberFormat currencyInstance = getNumberFormat(userCurrency);
        if (currencyAmount == null) {
            // A null string is swapped for the formatted zero, so it parses to 0.0 rather than
            // failing.
            currencyAmount = currencyInstance.format(0);
        }
        // NumberFormat.parse reads from the start of the string and throws ParseException if no
        // number can be read there; it ignores text after the number.
        return currencyInstance.parse(currencyAmount).doubleValue();
    }

    public static NumberFormat getNumberFormat(PaymentCurrency userCurrency) {
        if (userCurrency == PaymentCurrency.US_DOLLAR) {
            return NumberFormat.getCurrencyInstance(Locale.US);
        } else {
            // Any other currency, including null, lands here.
            throw new IllegalArgumentException("Unsupported currency: " + userCurrency);
        }
    }
}
