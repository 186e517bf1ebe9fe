/*
 * Sends one JSON request to a WebSocket endpoint and returns the first text reply as an Rx Single,
 * and pulls the notification object out of such a reply. sendRequest parses the URI up front, then
 * wraps the request in WebSocketRequestWrapper so it serializes under the "iesRequest" key. A new
 * socket is built on each subscription and sends the JSON only once the handshake completes.
 * parseNotification is the read side: callers such as the print handler hand it the raw reply to
 * get the "iesNotification" member.
 */
package com.velnoren.veeaconnect.sdk.data.websocket;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velnoren.veeaconnect.sdk.data.websocket.models.WebSocketRequest;
import com.velnoren.veeaconnect.sdk.data.websocket.models.WebSocketRequestWrapper;
import com.velnoren.veeaconnect.sdk.domain.Log;

import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import rx.Single;
import rx.SingleSubscriber;
import rx.subscriptions.Subscriptions;

class VeeaWebSocketClient {
    /**
     * Tag for every Log call in this class; the print handler never logs through it.
     */
    public static final String TAG = "WebSocket";
    /**
     * Top-level JSON key under which the hub puts its notification; parseNotification looks it up.
     */
    public static final String NOTIFICATION_OBJECT_NAME = "iesNotification";

    private final Gson gson;

    @Inject
    public VeeaWebSocketClient(Gson gson) {
        this.gson = gson;
    }

    /**
     * Each call opens its own socket, and the Single succeeds with the first text message the
     * server sends, which closes the socket. Nothing connects until subscription. An unparseable
     * URI fails the Single without connecting.
     */
    public Single<String> sendRequest(String uriString, WebSocketRequest message) {
        final URI uri;
        try {
            uri = new URI(uriString);
        } catch (URISyntaxException uriParseException) {
            return Single.error(uriParseException);
        }

        // Built once per sendRequest call, so resubscribing to the same Single sends the same
        // wrapped request again on a new socket.
        final WebSocketRequestWrapper requestWrapper = new WebSocketRequestWrapper(message);

        return Single.create((SingleSubscriber<? super String> emitter) -> {
            WebSocketClient webSocketClient = new WebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    // Sending has to wait for onOpen, because nothing can be written before the
                    // handshake finishes.
                    send(gson.toJson(requestWrapper));
                }

                @Override
                public void onMessage(String message) {
                    Log.d(TAG, "Web socket message: " + message);
                    // The first message settles the Single, and closing right after means later
                    // frames are never read.
                    emitter.onSuccess(message);
                    close();
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.d(TAG, "Web socket closed with code: " + code + " reason: " + reason + " remote: " + remote);
                }

                @Override
                public void onError(Exception ex) {
                    Log.e(TAG, ex);
                    // Connection and protocol failures reach the subscriber here, and the socket
                    // is then closed.
                    emitter.onError(ex);
                    close();
                }
            };

            // The socket closes on the reply or an error above, or when the subscriber unsubscribes.
            emitter.add(Subscriptions.create(webSocketClient::close));
            webSocketClient.connect();
        });
    }

    public static JsonElement parseNotification(Gson gson, String response) {
        // The JSON parser throws on malformed text, getAsJsonObject throws if the top level is not
        // an object, and get returns null when the key is absent. The gson argument is not used.
        return new JsonParser().parse(response).getAsJsonObject().get(VeeaWebSocketClient.NOTIFICATION_OBJECT_NAME);
    }
}
