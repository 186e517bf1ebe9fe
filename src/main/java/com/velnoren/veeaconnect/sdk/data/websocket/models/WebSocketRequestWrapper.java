/*
 * Wraps any request so it serializes under the top-level "iesRequest" key the hub expects.
 */
package com.velnoren.veeaconnect.sdk.data.websocket.models;

import com.google.gson.annotations.SerializedName;

public class WebSocketRequestWrapper {
    @SerializedName("iesRequest")
    private final WebSocketRequest request;

    public WebSocketRequestWrapper(WebSocketRequest request) {
        this.request = request;
    }

    public WebSocketRequest getRequest() {
        return request;
    }
}
