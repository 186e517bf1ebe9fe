package com.velnoren.veeaconnect.sdk.domain.exceptions;

/**
 * Exception to be thrown while an error occurs in a bluetooth printer printing
 *
 */
public class BluetoothPrintingException extends Exception {

    /**
     * Enum that states the possible types of exceptions that can be thrown during a bluetooth
     * printing
     */
    public enum Type {
        PRINTER_NOT_CONNECTED("Printer is not connected"),
        UNKNOWN_ERROR("");

        private final String message;

        Type(String message) {
            this.message = message;
        }
    }

    private final Type type;

    public static BluetoothPrintingException printerNotConnected() { return new BluetoothPrintingException(Type.PRINTER_NOT_CONNECTED); }

    /**
     * UNKNOWN_ERROR here always carries the underlying exception as its cause.
     */
    public static BluetoothPrintingException unknownError(Exception cause) { return new BluetoothPrintingException(Type.UNKNOWN_ERROR, cause); }

    /**
     * Throwable(Throwable) sets the message to the cause's toString(), not the type's preset text.
     */
    public BluetoothPrintingException(Type type, Exception cause) {
        super(cause);
        this.type = type;
    }

    /**
     * Uses the type's preset message and no cause.
     */
    public BluetoothPrintingException(Type type) {
        this(type, type.message);
    }

    public BluetoothPrintingException(Type type, String message) {
        super(message);
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
