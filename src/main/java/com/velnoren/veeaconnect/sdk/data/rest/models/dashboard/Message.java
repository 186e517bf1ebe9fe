/*
 * Immutable Gson-mapped chat message: id, type code, body, sender details, details from the
 * additional keys, and a timestamp, exposed only through getters. ResponseGetThreads,
 * ResponseGetThreadMessages and DashboardMessagingUser hold lists of it.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.dashboard;

import com.google.gson.annotations.SerializedName;

public class Message {

    /**
     * All fields are boxed types, so any key missing from the JSON leaves null; callers unboxing
     * getMessageId or getTimestamp must check for null first.
     */
    @SerializedName("messageId")
    private final Long messageId;
    /**
     * The type code is kept as a raw Integer; no mapping to an enum happens here.
     */
    @SerializedName("type")
    private final Integer messageType;
    @SerializedName("message")
    private final String messageBody;
    @SerializedName("senderId")
    private final Long senderId;
    @SerializedName("senderName")
    private final String senderName;
    @SerializedName("senderImgUrl")
    private final String senderImage;
    /**
     * The recipient fields come from the additionalId, additionalName and additionalImgUrl keys,
     * not from keys named recipient.
     */
    @SerializedName("additionalId")
    private final Long recipientId;
    @SerializedName("additionalName")
    private final String recipientName;
    @SerializedName("additionalImgUrl")
    private final String recipientImage;
    /**
     * Kept as the raw Long from the JSON; no unit conversion happens here.
     */
    @SerializedName("timestamp")
    private final Long timestamp;

    public Message(Long messageId, Integer messageType, String messageBody, Long senderId, String senderName, String senderImage, Long recipientId, String recipientName, String recipientImage, Long timestamp) {
        this.messageId = messageId;
        this.messageType = messageType;
        this.messageBody = messageBody;
        this.senderId = senderId;
        this.senderName = senderName;
        this.senderImage = senderImage;
        this.recipientId = recipientId;
        this.recipientName = recipientName;
        this.recipientImage = recipientImage;
        this.timestamp = timestamp;
    }


    public Long getMessageId() {
        return messageId;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public Long getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderImage() {
        return senderImage;
    }

    public Long getRecipientId() {
        return recipientId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientImage() {
        return recipientImage;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
