/*
 * Gson-mapped list of Message entries with a total; the total is a boxed Integer read from its own
 * key, so it may be null and need not equal the list size.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.dashboard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseGetThreads {

    @SerializedName("messages")
    private final ArrayList<Message> messages;
    @SerializedName("total")
    private final Integer total;

    public ResponseGetThreads(ArrayList<Message> messages, Integer total) {
        this.messages = messages;
        this.total = total;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    public Integer getTotal() {
        return total;
    }

}
