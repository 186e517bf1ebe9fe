/*
 * Gson model with a single field read from the JSON key "link" and returned unchanged by getLink.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant;

import com.google.gson.annotations.SerializedName;

public class ResponseCreatePaymentApplication {

    @SerializedName("link")
    private final String link;

    public ResponseCreatePaymentApplication(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
