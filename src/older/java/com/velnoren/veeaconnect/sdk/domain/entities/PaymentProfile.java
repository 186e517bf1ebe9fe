/*
 * Holds a payment profile's business name, mccCode string, linked merchant id, application id,
 * routing number and account number, all set once by the constructor.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class PaymentProfile implements Serializable {
    private final String businessName;
    private final String mccCode;
    private final long veeaMerchantId;
    private final long paymentApplicationId;
    /**
     * Stored as a long, so leading zeros in a digit string do not survive: 012345678 is kept as
     * 12345678.
     */
    private final long routingNumber;
    private final String accountNumber;

    public PaymentProfile(@Nullable final String businessName
            , @Nullable final String mccCode
            , final long veeaMerchantId
            , final long paymentApplicationId
            , final long routingNumber
            , @Nullable final String accountNumber) {
        this.businessName = businessName;
        this.mccCode = mccCode;
        this.veeaMerchantId = veeaMerchantId;
        this.paymentApplicationId = paymentApplicationId;
        this.routingNumber = routingNumber;
        this.accountNumber = accountNumber;
    }

    /**
     * Not marked nullable, yet the constructor accepts a null businessName, in which case this
     * returns null; getAccountNumber behaves the same way.
     */
    public String getBusinessName() {
        return businessName;
    }

    @Nullable
    public String getMccCode() {
        return mccCode;
    }

    public long getVeeaMerchantId() {
        return veeaMerchantId;
    }

    public long getPaymentApplicationId() {
        return paymentApplicationId;
    }

    public long getRoutingNumber() {
        return routingNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
