/*
 * Gson model for a WebSocket reply that holds one typed payload under "iesResponse"; parse
 * deserializes text into it for a caller-chosen payload class, and getResponse hands that payload
 * back.
 */
package com.velnoren.veeaconnect.sdk.data.websocket.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class WebSocketResponseWrapper<T extends WebSocketResponse> {
    @SerializedName("iesResponse")
    private final T response;

    public WebSocketResponseWrapper(T notification) {
        this.response = notification;
    }

    public T getResponse() {
        return response;
    }

    /**
     * Reads a reply whose payload sits under the top-level key "iesResponse", as responseClass.
     */
    public static <T extends WebSocketResponse> WebSocketResponseWrapper<T> parse(Gson gson, String response, Class<T> responseClass) {
        // Builds the type WebSocketResponseWrapper<responseClass> so Gson creates the response
        // field as that class, since the raw class alone does not carry T.
        final Type type = TypeToken.getParameterized(WebSocketResponseWrapper.class, responseClass).getType();
        return gson.fromJson(response, type);
    }
}
