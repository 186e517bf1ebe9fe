package com.velnoren.veeaconnect.sdk.data.rest.models.merchant;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the "url" of an uploaded file. It is null if the response has no such key.
 */
public class ResponseFileUpload {

    @SerializedName("url")
    private final String url;

    public ResponseFileUpload(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
