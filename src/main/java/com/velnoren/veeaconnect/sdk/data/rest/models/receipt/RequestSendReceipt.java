/*
 * Request body naming a receipt, a delivery channel and a recipient, serialized by Gson under the
 * keys receiptId, channel and recipient.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.receipt;

import com.google.gson.annotations.SerializedName;

public class RequestSendReceipt {

    @SerializedName("receiptId")
    String receiptId;

    @SerializedName("channel")
    String channel;

    @SerializedName("recipient")
    String recipient;

    public RequestSendReceipt(String receiptId, String channel, String recipient) {
        this.receiptId = receiptId;
        this.channel = channel;
        this.recipient = recipient;
    }
}
