/*
 * Holds a merchant's payment profile in its JSON form and converts it to the domain
 * PaymentProfile. The profile has a business name, a merchant category code, two ids, and bank
 * routing and account numbers. Several JSON keys use snake_case or different spellings, such as
 * business_name, mcc and merchantID, so the @SerializedName values, not the Java names, must match
 * the keys the server sends.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentProfile;

@SuppressWarnings("unused")
public class ResponsePaymentProfile {

    @SerializedName("business_name")
    private final String businessName;

    @SerializedName("mcc")
    private final String mccCode;

    /**
     * veeaMerchantId and paymentApplicationId are primitive longs, so they are never null and
     * default to 0 when unset.
     */
    @SerializedName("merchantID")
    private final long veeaMerchantId;

    @SerializedName("paymentApplicationId")
    private final long paymentApplicationId;

    @SerializedName("routing_number")
    private final String routingNumber;

    @SerializedName("account_number")
    private final String accountNumber;

    public ResponsePaymentProfile(final String businessName, final String mcc, final long veeaMerchantId,
                                  final long paymentApplicationId, final String routingNumber,
                                  final String accountNumber) {
        this.businessName = businessName;
        this.mccCode = mcc;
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

    /**
     * Passes the six fields by position, in the same order as this class's constructor. Reordering
     * parameters in either constructor means checking this call too.
     */
    public PaymentProfile toPaymentProfile() {
        return new PaymentProfile(businessName, mccCode, veeaMerchantId, paymentApplicationId, routingNumber,
                accountNumber);
    }
}
