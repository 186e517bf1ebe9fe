package com.velnoren.veeaconnect.sdk.data.rest.models.receipt;

import com.google.gson.annotations.SerializedName;

/**
 * JSON twin of ReceiptDelivery: the channel by its string value ("SMS" or "EMAIL") and the
 * recipient.
 */
public class JsonReceiptDelivery {

    @SerializedName("channel")
    private final String channel;

    @SerializedName("recipient")
    private final String recipient;

    public JsonReceiptDelivery(String channel, String recipient) {
        this.channel = channel;
        this.recipient = recipient;
    }

    public String getChannel() {
        return channel;
    }

    public String getRecipient() {
        return recipient;
    }
}
