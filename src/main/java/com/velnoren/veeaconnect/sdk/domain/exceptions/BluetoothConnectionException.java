package com.velnoren.veeaconnect.sdk.domain.exceptions;

/**
 * Exception to be thrown while an error occurs in a bluetooth to device connection
 *
 */
public final class BluetoothConnectionException extends Exception {

    /**
     * Enum that states the possible types of exceptions that can be thrown during a bluetooth to
     * device connection
     */
    public enum Type {
        INVALID_ADDRESS("Bluetooth device address is invalid"),
        ALREADY_CONNECTED("Device is already connected"),
        CONNECTION_FAILURE("There was a problem while connecting to the device"),
        UNKNOWN_ERROR("");

        private final String message;

        Type(String message) {
            this.message = message;
        }
    }

    private final Type type;

    /**
     * Constructors are private, so instances come only from the static factories below.
     */
    private BluetoothConnectionException(Type type) {
        super(type.message);
        this.type = type;
    }

    /**
     * Any free-text message is classed as UNKNOWN_ERROR; callers cannot pick another type with
     * custom text.
     */
    private BluetoothConnectionException(String message) {
        super(message);
        this.type = Type.UNKNOWN_ERROR;
    }

    public Type getType() {
        return type;
    }

    public static BluetoothConnectionException deviceAlreadyConnected() {
        return new BluetoothConnectionException(Type.ALREADY_CONNECTED);
    }

    public static BluetoothConnectionException connectionFailure() { return new BluetoothConnectionException(Type.CONNECTION_FAILURE); }

    public static Throwable invalidAddress() { return new BluetoothConnectionException(Type.INVALID_ADDRESS); }

    /**
     * The given text becomes the message in place of a preset one.
     */
    public static BluetoothConnectionException unknownError(String message) { return new BluetoothConnectionException(message); }
}
