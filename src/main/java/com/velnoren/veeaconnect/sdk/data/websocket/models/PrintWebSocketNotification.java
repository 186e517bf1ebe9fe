/*
 * Gson model of the hub's print notification, read from the element under "iesNotification". It
 * holds a nested object whose integer result code matches one of the six PRINT_RESULT constants, 0
 * through 5.
 */
package com.velnoren.veeaconnect.sdk.data.websocket.models;

import com.google.gson.annotations.SerializedName;

public class PrintWebSocketNotification {
    public static final int PRINT_RESULT_SUCCESS = 0;
    public static final int PRINT_RESULT_PRINTER_DISCONNECTED = 1;
    public static final int PRINT_RESULT_PAPER_JAM = 2;
    public static final int PRINT_RESULT_OUT_OF_PAPER = 3;
    public static final int PRINT_RESULT_LID_OPEN = 4;
    public static final int PRINT_RESULT_MALFUNCTION = 5;

    /**
     * Maps the nested "printNotification" object; getPrintResult reads its code through this
     * field.
     */
    @SerializedName("printNotification")
    private final PrintNotification printNotification;

    private static class PrintNotification {
        @SerializedName("printResult")
        private final int printResult;

        private PrintNotification(int printResult) {
            this.printResult = printResult;
        }
    }

    public PrintWebSocketNotification(PrintNotification printNotification) {
        this.printNotification = printNotification;
    }

    public int getPrintResult() {
        return printNotification.printResult;
    }
}
