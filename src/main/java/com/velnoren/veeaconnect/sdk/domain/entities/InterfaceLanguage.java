/*
 * Interface languages, each keyed by an integer code.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum InterfaceLanguage {

    ENGLISH(0),
    UNKNOWN(1);

    private final int intValue;

    InterfaceLanguage(int intValue) {
        this.intValue = intValue;
    }

    /**
     * Unmatched codes return UNKNOWN rather than throwing: 0 gives ENGLISH, 1 or 7 give UNKNOWN.
     */
    public static InterfaceLanguage fromIntValue(int intValue) {
        for (InterfaceLanguage lang : InterfaceLanguage.values()) {
            if (lang.intValue == intValue) {
                return lang;
            }
        }
        return UNKNOWN;
    }

    public int getIntValue() {
        return intValue;
    }
};
