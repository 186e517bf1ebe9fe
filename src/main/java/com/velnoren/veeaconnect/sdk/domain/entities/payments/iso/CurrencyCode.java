/*
 * Field 049, holding a currency code string.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class CurrencyCode extends ISOField<String> {

    public static final int DEFAULT_CURRENCY = 0;

    public CurrencyCode() {
        setFieldNum("049");
    }

    public CurrencyCode(String val) {
        setFieldNum("049");
        data = val;
    }

    /**
     * Writes "840" only for DEFAULT_CURRENCY (0). Any other number, such as 1, leaves the current
     * value in place, which is null after the no-argument constructor.
     */
    public void setData(int defaultCurrency) {
        if (defaultCurrency == DEFAULT_CURRENCY) {
            data = "840";
        }
    }
}
