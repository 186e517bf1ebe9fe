/*
 * Print request body: the base routing fields, fixed to PRINT context and service with NOTIFY
 * type, plus the target printer and its ordered sections.
 */
package com.velnoren.veeaconnect.sdk.data.websocket.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrintWebSocketRequest extends WebSocketRequest {
    public static final String CONTEXT = "PRINT";
    public static final String SERVICE = "PRINT";

    /**
     * The printer id is sent under the JSON key "PrinterName".
     */
    @SerializedName("PrinterName")
    private final String printerId;
    @SerializedName("Sections")
    private final List<PrinterSection> sections;

    public PrintWebSocketRequest(String printerId, List<PrinterSection> sections) {
        super(CONTEXT, SERVICE, NOTIFICATION_NOTIFY);

        this.printerId = printerId;
        this.sections = sections;
    }

    public String getPrinterId() {
        return printerId;
    }

    public List<PrinterSection> getSections() {
        return sections;
    }
}
