/*
 * Converts between gender constants and their lowercase strings.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum UserGender {
    MALE("male"), FEMALE("female"), UNDEFINED("undefined");

    private final String stringValue;

    UserGender(String stringvalue) {
        stringValue = stringvalue;
    }

    /**
     * Case-sensitive: "Male", null or any other unmatched string returns null, not UNDEFINED.
     */
    public static UserGender fromString(String gender) {
        for (UserGender userGender : UserGender.values()) {
            if (userGender.stringValue.equals(gender)) {
                return userGender;
            }
        }
        return null;
    }

    public String getStringValue() {
        return stringValue;
    }
}
