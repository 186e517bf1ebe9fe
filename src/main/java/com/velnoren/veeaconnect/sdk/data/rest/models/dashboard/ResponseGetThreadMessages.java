/*
 * Gson-mapped reply for one message thread: a list of Message, a total, the id of the last read
 * message and a list of MessageMetadata user details.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.dashboard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseGetThreadMessages {

    @SerializedName("messages")
    private final ArrayList<Message> messages;
    @SerializedName("total")
    private final int total;
    /**
     * An int while Message ids are Long, so comparing them widens this value; a missing key leaves
     * 0.
     */
    @SerializedName("lastReadMessageId")
    private final int lastReadMessageId;
    @SerializedName("metaData")
    private final ArrayList<MessageMetadata> metadata;

    public ResponseGetThreadMessages(ArrayList<Message> messages, int total, int lastReadMessageId, ArrayList<MessageMetadata> metadata) {
        this.messages = messages;
        this.total = total;
        this.lastReadMessageId = lastReadMessageId;
        this.metadata = metadata;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    public int getTotal() {
        return total;
    }

    public int getLastReadMessageId() {
        return lastReadMessageId;
    }

    public ArrayList<MessageMetadata> getMetadata() {
        return metadata;
    }

}
