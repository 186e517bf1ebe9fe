/*
 * Device types, each holding an int code and a display string; VCUBE is the only constant.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum DeviceType {
    VCUBE(0, "vCube");

    private final String stringVal;
    private final int intValue;

    DeviceType(int intValue, String strValue) {
        this.stringVal = strValue;
        this.intValue = intValue;
    }

    public String getStringValue() {
        return stringVal;
    }

    /**
     * Exact, case-sensitive match against "vCube": "VCUBE", any other text and null all throw
     * IllegalArgumentException, since equals returns false for null.
     */
    public static DeviceType fromString(String deviceType) {
        if (VCUBE.getStringValue().equals(deviceType)) {
            return VCUBE;
        }

        throw new IllegalArgumentException("Cannot parse device type string: " + deviceType);
    }
}
