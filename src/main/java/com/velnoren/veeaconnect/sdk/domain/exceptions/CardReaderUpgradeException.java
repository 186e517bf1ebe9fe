/*
 * Describes failures during a card reader firmware upgrade, each tagged with a Type that getType()
 * exposes. Factories build from a Type alone, which copies the Type's fixed text into the message;
 * unknownError supplies its own text instead.
 */
package com.velnoren.veeaconnect.sdk.domain.exceptions;

/**
 * Exception to be thrown while an error occurs in a card reader firmware upgrade
 *
 */
public class CardReaderUpgradeException extends Exception {

    /**
     * Enum that states the possible types of exceptions that can be thrown during a firmware upgrade
     */
    public enum Type {
        UPGRADE_FAILED("Firmware upgrade failed with unknown error"),
        UNKNOWN_ERROR(""),
        DEVICE_NOT_CONNECTED("Device is not connected. Cannot perform firmware upgrade"),
        UPGRADE_ALREADY_IN_PROGRESS("Upgrade is already in progress"),
        BATTERY_TOO_LOW_EXCEPTION("Battery level is too low, charge the device before continuing");

        private final String message;

        Type(String message) {
            this.message = message;
        }
    }

    private final Type type;

    /**
     * Keeps UNKNOWN_ERROR as the type but reports the supplied message rather than the type's
     * fixed text.
     */
    public static CardReaderUpgradeException unknownError(String message) { return new CardReaderUpgradeException(Type.UNKNOWN_ERROR, message); }

    public static CardReaderUpgradeException upgradeFailed() { return new CardReaderUpgradeException(Type.UPGRADE_FAILED); }

    public static CardReaderUpgradeException deviceNotConnected() { return new CardReaderUpgradeException(Type.DEVICE_NOT_CONNECTED); }

    public static CardReaderUpgradeException upgradeAlreadyInProgress() { return new CardReaderUpgradeException(Type.UPGRADE_ALREADY_IN_PROGRESS); }

    public static CardReaderUpgradeException batteryTooLow() { return new CardReaderUpgradeException(Type.BATTERY_TOO_LOW_EXCEPTION); }

    /**
     * Throwable(Throwable) takes the message from the cause's toString(), or null when cause is
     * null, so the Type's fixed text is not used here.
     */
    public CardReaderUpgradeException(Type type, Exception cause) {
        super(cause);
        this.type = type;
    }

    /**
     * For example, batteryTooLow() reaches this constructor and carries "Battery level is too low,
     * charge the device before continuing".
     */
    public CardReaderUpgradeException(Type type) {
        this(type, type.message);
    }

    public CardReaderUpgradeException(Type type, String message) {
        super(message);
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
