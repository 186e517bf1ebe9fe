package com.velnoren.veeaconnect.sdk.domain.exceptions;

/**
 * Exception to be thrown while an error occurs in sdk's bluetooth initialization
 *
 */
public class BluetoothInitializationException extends Exception {

    /**
     * Enum that states the possible types of exceptions that can be thrown during bluetooth sdk
     * initialization
     */
    public enum Type {
        NO_BLUETOOTH_CAPABILITY("There is no bluetooth on this device"),
        BLUETOOTH_ACTIVATION_ERROR("There was a problem while activating bluetooth"),
        /**
         * Covers bluetooth switching off after initialization has started, as distinct from a
         * failure to activate it.
         */
        BLUETOOTH_TURNED_OFF("Bluetooth has turned off during initialization");

        private final String message;

        Type(String message) {
            this.message = message;
        }
    }

    /**
     * Only the type's message is kept and the type is not stored, so callers can tell causes apart
     * only by the message text.
     */
    public BluetoothInitializationException(Type type) {
        super(type.message);
    }

    public static BluetoothInitializationException noBluetoothCapability() { return new BluetoothInitializationException(Type.NO_BLUETOOTH_CAPABILITY); }

    public static BluetoothInitializationException activationError() { return new BluetoothInitializationException(Type.BLUETOOTH_ACTIVATION_ERROR); }

    public static BluetoothInitializationException bluetoothTurnedOff() { return new BluetoothInitializationException(Type.BLUETOOTH_TURNED_OFF); }
}
