/*
 * Response to a refund request. It holds the resulting transaction log entry, an approval flag and
 * a message, read from the keys transactionLog, transactionApproved and responseMessage.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.transactionlog.JsonTransactionLog;

public class ResponseVeeaPayRefund {

    @SerializedName("transactionLog")
    JsonTransactionLog transactionLog;

    /**
     * Boolean rather than boolean, so an absent approval flag stays null instead of reading as
     * false.
     */
    @SerializedName("transactionApproved")
    Boolean transactionApproved;

    @SerializedName("responseMessage")
    String responseMessage;

    public ResponseVeeaPayRefund(final JsonTransactionLog transactionLog, final Boolean transactionApproved,
                                 final String responseMessage) {
        this.transactionLog = transactionLog;
        this.transactionApproved = transactionApproved;
        this.responseMessage = responseMessage;
    }

    public JsonTransactionLog getJsonTransactionLog() {
        return transactionLog;
    }
}
