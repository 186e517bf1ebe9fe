/*
 * Request body for a refund that points to an earlier transaction log entry by its id. The id is
 * sent as linkedTxLogId, together with the merchant id and a timestamp the caller supplies. The
 * JSON has the same shape as RequestVeeaPayReverse.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;

public class RequestVeeaPayRefund {

    @SerializedName("linkedTxLogId")
    private final long transactionLogId;

    @SerializedName("veeaMerchantId")
    private final long merchantId;

    @SerializedName("timestamp")
    private final long timestamp;

    public RequestVeeaPayRefund(final long transactionLogId, final long merchantId, final long timestamp) {
        this.transactionLogId = transactionLogId;
        this.merchantId = merchantId;
        this.timestamp = timestamp;
    }
}
