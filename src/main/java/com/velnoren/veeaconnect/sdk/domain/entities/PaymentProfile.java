/*
 * Carries a merchant's payment setup: business name, mccCode, the merchant and payment application
 * ids, and bank routing and account numbers, all fixed at construction and returned by plain
 * getters.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class PaymentProfile  implements Serializable {
    private final String businessName;
    private final String mccCode;
    private final long veeaMerchantId;
    private final long paymentApplicationId;
    /**
     * Routing and account numbers are strings, so leading zeros survive and no numeric range
     * applies; they are stored and returned exactly as passed, with no masking or format check.
     */
    private final String routingNumber;
    private final String accountNumber;

    public PaymentProfile(String businessName, String mccCode,
                          long veeaMerchantId, long paymentApplicationId,
                          String routingNumber, String accountNumber) {
        this.businessName = businessName;
        this.mccCode = mccCode;
        this.veeaMerchantId = veeaMerchantId;
        this.paymentApplicationId = paymentApplicationId;
        this.routingNumber = routingNumber;
        this.accountNumber = accountNumber;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getMccCode() {
        return mccCode;
    }

    public long getVeeaMerchantId() {
        return veeaMerchantId;
    }

    public long getPaymentApplicationId() {
        return paymentApplicationId;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
