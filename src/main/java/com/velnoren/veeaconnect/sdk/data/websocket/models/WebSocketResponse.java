/*
 * Empty package-private class with only a no-argument constructor.
 */
package com.velnoren.veeaconnect.sdk.data.websocket.models;

class WebSocketResponse {
    WebSocketResponse() {}
}
