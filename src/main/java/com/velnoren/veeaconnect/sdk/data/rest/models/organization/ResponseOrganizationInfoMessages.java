/*
 * Holds three message lists from one response: "seen" and "dismissed" carry strings, while "new"
 * carries full MerchantMessage objects.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.MerchantMessage;

import java.util.ArrayList;

public class ResponseOrganizationInfoMessages {
    @SerializedName("seen")
    private final ArrayList<String> seen;
    @SerializedName("dismissed")
    private final ArrayList<String> dismissed;
    /**
     * "new" is a Java keyword, so the field takes another name and only the annotation ties it to
     * the key.
     */
    @SerializedName("new")
    private final ArrayList<MerchantMessage> newMessage;

    public ResponseOrganizationInfoMessages(ArrayList<String> seen, ArrayList<String> dismissed, ArrayList<MerchantMessage> newMessage) {
        this.seen = seen;
        this.dismissed = dismissed;
        this.newMessage = newMessage;
    }

    public ArrayList<String> getSeen() {
        return seen;
    }

    public ArrayList<String> getDismissed() {
        return dismissed;
    }

    public ArrayList<MerchantMessage> getNewMessage() {
        return newMessage;
    }
}
