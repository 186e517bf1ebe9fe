package com.velnoren.veeaconnect.sdk.domain.exceptions;

/**
 * Exception to be thrown while an error occurs in a bluetooth device pairing
 *
 */
public class BluetoothPairingException extends RuntimeException {

    /**
     * Enum that states the possible types of exceptions that can be thrown during a bluetooth
     * device pairing
     */
    @SuppressWarnings("WeakerAccess")
    public enum Type {
        PAIRING_IN_PROCESS("Device is already being paired with"),
        DEVICE_UNPAIRED("Device unpaired while pairing"),
        TIMEOUT_REACHED("Timeout reached while pairing"),
        /**
         * Means the host cannot pair at all, as opposed to a pairing attempt that failed.
         */
        UNSUPPORTED_OPERATION("Your device does not support bluetooth pairing.");

        private final String message;

        Type(String message) {
            this.message = message;
        }
    }

    /**
     * Unlike the other bluetooth exceptions this one is unchecked, so it can be raised without a
     * throws clause. Only the message is kept, not the type.
     */
    @SuppressWarnings("WeakerAccess")
    public BluetoothPairingException(Type type) {
        super(type.message);
    }

    public static BluetoothPairingException deviceUnpaired() { return new BluetoothPairingException(Type.DEVICE_UNPAIRED); }

    /**
     * Maps to PAIRING_IN_PROCESS even though the names differ.
     */
    public static BluetoothPairingException pairingInProgress() {
        return new BluetoothPairingException(Type.PAIRING_IN_PROCESS);
    }

    public static BluetoothPairingException timeoutReached() { return new BluetoothPairingException(Type.TIMEOUT_REACHED); }

    public static BluetoothPairingException unsupportedOperation() { return new BluetoothPairingException(Type.UNSUPPORTED_OPERATION); }
}
