/*
 * Describes failures while exchanging messages with a connected Bluetooth device, tagging each one
 * with a Type so handlers can branch on getType() instead of parsing text. The static factories
 * each pick a Type, and the one-argument constructor copies that Type's fixed text into the
 * exception message.
 */
package com.velnoren.veeaconnect.sdk.domain.exceptions;

/**
 * Exception to be thrown while an error occurs in a bluetooth device communication
 *
 */
public class BluetoothCommunicationException extends Exception {

    /**
     * Enum that states the possible types of exceptions that can be thrown during a bluetooth
     * device communication
     */
    public enum Type {
        SEND_MESSAGE_ERROR("Problem while sending rpc message"),
        UNKOWN_ERROR(""),
        DEVICE_NOT_CONNECTED("No device connected, make sure to connect before starting communication"),
        DEVICE_IS_BUSY("Device is currently busy (updating or in a payment process)"),
        DISCONNECT_FAILURE("Problem while closing connection socket");

        /**
         * Fixed text that becomes the exception message when an instance is built from the Type
         * alone.
         */
        private final String message;

        Type(String message) {
            this.message = message;
        }
    }

    /**
     * Set once at construction, so a handler can tell DEVICE_IS_BUSY from DEVICE_NOT_CONNECTED
     * without comparing message strings.
     */
    private final Type type;

    public static BluetoothCommunicationException disconnectFailure() {
        return new BluetoothCommunicationException(Type.DISCONNECT_FAILURE);
    }

    public static BluetoothCommunicationException sendMessageError() {
        return new BluetoothCommunicationException(Type.SEND_MESSAGE_ERROR);
    }

    public static BluetoothCommunicationException deviceNotConnected() {
        return new BluetoothCommunicationException(Type.DEVICE_NOT_CONNECTED);
    }

    public static BluetoothCommunicationException deviceIsBusy() {
        return new BluetoothCommunicationException(Type.DEVICE_IS_BUSY);
    }

    /**
     * Keeps the UNKOWN_ERROR type but uses the caller's message in place of the type's fixed text,
     * so detail from the failing layer reaches the handler.
     */
    public static BluetoothCommunicationException unknownError(String message) { return new BluetoothCommunicationException(Type.UNKOWN_ERROR, message); }

    /**
     * Delegates to the two-argument constructor, so deviceIsBusy() ends up with the message
     * "Device is currently busy (updating or in a payment process)".
     */
    public BluetoothCommunicationException(Type type) {
        this(type, type.message);
    }

    public BluetoothCommunicationException(Type type, String message) {
        super(message);
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
