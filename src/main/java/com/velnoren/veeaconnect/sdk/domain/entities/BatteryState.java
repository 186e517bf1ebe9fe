/*
 * Battery levels, each keyed by an integer code from 0 to 4.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum BatteryState {
    UNKNOWN(0),
    PERCENT_100(1),
    PERCENT_75(2),
    PERCENT_50(3),
    PERCENT_BELOW_25(4);

    private final int intValue;

    BatteryState(int intValue) {
        this.intValue = intValue;
    }

    /**
     * Linear scan over values(): for example 3 yields PERCENT_50. A code outside 0 to 4 throws
     * IllegalArgumentException rather than returning UNKNOWN.
     */
    public static BatteryState fromIntValue(int intValue) {
        for (BatteryState batteryState : BatteryState.values()) {
            if (batteryState.intValue == intValue) {
                return batteryState;
            }
        }
        throw new IllegalArgumentException("Could not map " + intValue + " to battery state");
    }
}
