package com.velnoren.veeaconnect.sdk.domain.exceptions;

/**
 * Exception to be thrown while an error occurs in a Veea Hub printer printing
 *
 */
public class VeeaHubPrintingException extends Exception {

    /**
     * Enum that states the possible types of exceptions that can be thrown during a printing
     * using a Veea Hub printer
     */
    public enum Type {
        PRINTER_DISCONNECTED("Printer has disconnected"),
        PAPER_JAM("Paper has jammed"),
        OUT_OF_PAPER("Printer has no paper"),
        LID_OPEN("Printer's lid is open, close it before printing"),
        MALFUNCTION("Printer malfunction"),
        /**
         * Has no preset text; invalidResponse() always supplies the message.
         */
        INVALID_RESPONSE("");

        private final String message;

        Type(String message) {
            this.message = message;
        }
    }

    private final Type type;

    public static VeeaHubPrintingException printerDisconnected() { return new VeeaHubPrintingException(Type.PRINTER_DISCONNECTED); }

    public static VeeaHubPrintingException paperJam() { return new VeeaHubPrintingException(Type.PAPER_JAM); }

    public static VeeaHubPrintingException outOfPaper() { return new VeeaHubPrintingException(Type.OUT_OF_PAPER); }

    public static VeeaHubPrintingException lidOpen() { return new VeeaHubPrintingException(Type.LID_OPEN); }

    public static VeeaHubPrintingException malfunction() { return new VeeaHubPrintingException(Type.MALFUNCTION); }

    /**
     * Embeds the raw printer reply: response "X" gives the message "Invalid response: X".
     */
    public static VeeaHubPrintingException invalidResponse(String response) { return new VeeaHubPrintingException(Type.INVALID_RESPONSE, "Invalid response: " + response); }

    /**
     * Private, so preset-message instances come only from the factories. The public constructor
     * below accepts any type with custom text.
     */
    private VeeaHubPrintingException(Type type) {
        this(type, type.message);
    }

    public VeeaHubPrintingException(Type type, String message) {
        super(message);
        this.type = type;
    }

    /**
     * Lets callers branch on the printer state without parsing the message.
     */
    public Type getType() {
        return type;
    }
}
