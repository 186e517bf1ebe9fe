/*
 * Base body for every WebSocket request, holding the routing fields the hub reads: "context",
 * "serviceName" and "NotificationType". Subclasses such as PrintWebSocketRequest fill these
 * through the constructor and add their own payload.
 */
package com.velnoren.veeaconnect.sdk.data.websocket.models;

import com.google.gson.annotations.SerializedName;

public class WebSocketRequest {
    @SerializedName("context")
    private final String context;
    @SerializedName("serviceName")
    private final String serviceName;
    @SerializedName("NotificationType")
    private final String notificationType;

    /**
     * The only notification type defined here, used by PrintWebSocketRequest.
     */
    protected static final String NOTIFICATION_NOTIFY = "NOTIFY";

    public WebSocketRequest(String context, String serviceName, String notificationType) {
        this.context = context;
        this.serviceName = serviceName;
        this.notificationType = notificationType;
    }

    public String getContext() {
        return context;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getNotificationType() {
        return notificationType;
    }
}
