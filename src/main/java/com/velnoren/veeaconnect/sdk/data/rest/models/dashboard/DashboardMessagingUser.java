/*
 * Gson-mapped list of messages with a total; it has no getters, so its fields are set only through
 * the constructor or by Gson.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.dashboard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class DashboardMessagingUser {
    @SerializedName("messages")
    private final ArrayList<Message> messages;
    @SerializedName("total")
    private final int total;

    public DashboardMessagingUser(ArrayList<Message> messages, int total) {
        this.messages = messages;
        this.total = total;
    }

}
