/*
 * Enumerates the two sort directions and converts the lowercase strings "asc" and "desc" back to
 * constants; getStringValue gives the string that fromString accepts.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum SortOrder {
    ASC(1, "asc"), DESC(2, "desc");

    private final String stringVal;
    private final int intValue;

    SortOrder(int intValue, String stringVal) {
        this.stringVal = stringVal;
        this.intValue = intValue;
    }


    public String getStringValue() {
        return stringVal;
    }

    /**
     * Compares case-sensitively by calling equals on the constant's string, so "ASC" or null
     * throws IllegalArgumentException rather than a NullPointerException.
     */
    public static SortOrder fromString(String sortOrder) {
        if (ASC.getStringValue().equals(sortOrder)) {
            return ASC;
        } else if (DESC.getStringValue().equals(sortOrder)) {
            return DESC;
        }
        throw new IllegalArgumentException("Cannot parse sort order string: " + sortOrder);
    }
}
