/*
 * Field 123 holds the merchant name exactly as passed to the one-argument constructor.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class MerchantName extends ISOField<String> {

    public MerchantName() {
        setFieldNum("123");
    }
    public MerchantName(String merchantName) {
        this();
        data = merchantName;
    }
}
