/*
 * Lists the card entry methods, each with an integer code and a four-character field value.
 * toString maps a constant to its field value, and fromInt and fromString map those two forms back
 * to a constant, so fromString(toString(m)) returns m for every constant. An unknown integer gives
 * null, while an unknown string throws.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public enum EntryMode {
    SWIPED(0),
    KEYED_IN(1),
    CHIPPED(2),
    FALLBACKED(3),
    SWIPED_CONTACTLESS(6),
    CHIPPED_CONTACTLESS(7);

    private static final String VAL_SWIPED = "9020";
    private static final String VAL_KEYED_IN = "0120";
    private static final String VAL_CHIPPED = "0520";
    private static final String VAL_FALLBACKED = "8020";
    private static final String VAL_SWIPED_CONTACTLESS = "9120";
    private static final String VAL_CHIPPED_CONTACTLESS = "0720";

    private final int intValue;

    EntryMode(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return toString(this);
    }

    /**
     * Scans values() in declaration order. The codes skip 4 and 5, so fromInt(4) returns null
     * rather than throwing, and callers must check for it.
     */
    public static EntryMode fromInt(int entryMode) {
        for (EntryMode item : EntryMode.values()) {
            if (item.getIntValue() == entryMode) {
                return item;
            }
        }
        return null;
    }

    /**
     * A null argument throws NullPointerException from the switch. Every current constant has a
     * case, so the default branch is reached only if a constant is added without one.
     */
    public static String toString(EntryMode entryMode) {
        switch (entryMode) {
            case SWIPED:
                return VAL_SWIPED;
            case KEYED_IN:
                return VAL_KEYED_IN;
            case CHIPPED:
                return VAL_CHIPPED;
            case FALLBACKED:
                return VAL_FALLBACKED;
            case SWIPED_CONTACTLESS:
                return VAL_SWIPED_CONTACTLESS;
            case CHIPPED_CONTACTLESS:
                return VAL_CHIPPED_CONTACTLESS;
            default:
                throw new UnsupportedOperationException(
                        "Unsupported entry mode " + entryMode.getIntValue());
        }
    }

    /**
     * Matches exactly and case-sensitively: "9020" gives SWIPED, "9021" throws
     * UnsupportedOperationException and null throws NullPointerException.
     */
    public static EntryMode fromString(String entryMode) {
        switch (entryMode) {
            case VAL_SWIPED:
                return SWIPED;
            case VAL_KEYED_IN:
                return KEYED_IN;
            case VAL_CHIPPED:
                return CHIPPED;
            case VAL_FALLBACKED:
                return FALLBACKED;
            case VAL_SWIPED_CONTACTLESS:
                return SWIPED_CONTACTLESS;
            case VAL_CHIPPED_CONTACTLESS:
                return CHIPPED_CONTACTLESS;
            default:
                throw new UnsupportedOperationException(
                        "Unsupported entry mode " + entryMode);
        }
    }
}
