/*
 * Stand-in for the VeeaHub printer hub: the websocket peer that
 * WebSocketVeeaHubEntityGateway (003_data .../data/websocket) sends its print job to. It takes the
 * one "iesRequest" frame, prints the receipt sections it got and answers with a print result.
 */
package com.velnoren.veeaconnect.stubs.hub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Listens on 127.0.0.1. Run: VeeaHubStandIn [port] (default 8090).
 */
public class VeeaHubStandIn extends WebSocketServer {
    public static final int DEFAULT_PORT = 8090;

    /**
     * The hub's print result codes (PrintWebSocketNotification): 0 printed, 5 malfunction.
     */
    private static final int PRINT_RESULT_SUCCESS = 0;
    private static final int PRINT_RESULT_MALFUNCTION = 5;

    private volatile List<String> lastSections = Collections.emptyList();

    public VeeaHubStandIn(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new VeeaHubStandIn(port).start();
    }

    /**
     * The sections of the last print job, one line each, as printed.
     */
    public List<String> getLastSections() {
        return lastSections;
    }

    @Override
    public void onStart() {
        System.out.println("VeeaHub stand-in listening on ws://127.0.0.1:" + getPort());
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        int printResult;
        try {
            printResult = print(message);
        } catch (RuntimeException e) {
            System.out.println("VeeaHub: unreadable frame (" + e + "): " + message);
            printResult = PRINT_RESULT_MALFUNCTION;
        }
        conn.send("{\"iesNotification\":{\"printNotification\":{\"printResult\":" + printResult + "}}}");
        conn.close();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("VeeaHub: " + ex);
    }

    private int print(String message) {
        JsonObject request = new JsonParser().parse(message).getAsJsonObject().getAsJsonObject("iesRequest");
        String service = text(request.get("serviceName"));
        if (!"PRINT".equals(service)) {
            System.out.println("VeeaHub: not a print request: " + message);
            return PRINT_RESULT_MALFUNCTION;
        }

        JsonArray sections = request.getAsJsonArray("Sections");
        List<String> lines = new ArrayList<>();
        for (JsonElement element : sections) {
            JsonObject section = element.getAsJsonObject();
            String type = text(section.get("Type"));
            String value = text(section.get("Value"));
            if ("TEXT".equals(type)) {
                lines.add("| " + (value == null ? "" : value));
            } else {
                lines.add("[" + type + (value == null ? "" : " " + value) + "]");
            }
        }
        lastSections = Collections.unmodifiableList(lines);

        System.out.println("VeeaHub: print job for printer " + text(request.get("PrinterName"))
                + ", " + lines.size() + " sections");
        for (String line : lines) {
            System.out.println("  " + line);
        }
        return PRINT_RESULT_SUCCESS;
    }

    /**
     * The SDK's Gson escapes backslashes and quotes and then URL-encodes every string it sends;
     * this undoes both.
     */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        String decoded;
        try {
            decoded = URLDecoder.decode(element.getAsString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder unescaped = new StringBuilder(decoded.length());
        for (int i = 0; i < decoded.length(); i++) {
            char c = decoded.charAt(i);
            if (c == '\\' && i + 1 < decoded.length()) {
                c = decoded.charAt(++i);
            }
            unescaped.append(c);
        }
        return unescaped.toString();
    }
}
