/*
 * Maps integer state codes to terminal states; fromIntValue scans the constants for an exact match
 * and getIntValue gives the code back.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum TerminalState {

    ATTACKED(0),        // 0x00
    /**
     * Matched as the int 255, so a code byte read as signed (-1) must be widened with & 0xFF
     * before lookup.
     */
    PRE_PERSO(255),     // 0xFF
    PERSO(1),           // 0x01
    READY(2),           // 0x02
    SECURED(3),         // 0x03
    UNKNOWN(4);         // 0x04


    private final int intValue;

    TerminalState(int intValue) {
        this.intValue = intValue;
    }

    /**
     * Linear scan over values(); any code not listed, such as 5, throws IllegalArgumentException
     * instead of returning UNKNOWN.
     */
    public static TerminalState fromIntValue(int intValue) {
        for (TerminalState terminalState : TerminalState.values()) {
            if (terminalState.intValue == intValue)
                return terminalState;
        }

        throw new IllegalArgumentException("Could not map " + intValue + " to battery state");
    }

    public int getIntValue() {
        return intValue;
    }
}
