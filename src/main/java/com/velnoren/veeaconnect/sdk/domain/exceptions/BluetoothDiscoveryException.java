package com.velnoren.veeaconnect.sdk.domain.exceptions;

/**
 * Exception to be thrown while an error occurs in a bluetooth device discovery
 *
 */
public class BluetoothDiscoveryException extends Exception {

    /**
     * Carries no type, so callers can tell failures apart only by the message text.
     */
    public BluetoothDiscoveryException(String message) {
        super(message);
    }

    public static BluetoothDiscoveryException timeoutReached() {
        return new BluetoothDiscoveryException("Timeout reached while discovering devices");
    }
}
