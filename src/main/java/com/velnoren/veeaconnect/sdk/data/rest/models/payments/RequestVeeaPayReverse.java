/*
 * Request body for reversing an earlier transaction, named by its transaction log id under
 * linkedTxLogId. It also carries the merchant id and a timestamp the caller supplies. The JSON has
 * the same shape as RequestVeeaPayRefund.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;

public class RequestVeeaPayReverse {

    @SerializedName("linkedTxLogId")
    private final long transactionLogId;

    @SerializedName("veeaMerchantId")
    private final long merchantId;

    @SerializedName("timestamp")
    private final long timestamp;

    public RequestVeeaPayReverse(final long transactionLogId, final long merchantId, final long timestamp) {
        this.transactionLogId = transactionLogId;
        this.merchantId = merchantId;
        this.timestamp = timestamp;
    }
}
