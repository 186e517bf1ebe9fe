/*
 * Converts the activated card interface and the ISO POS entry mode into an EntryMode. The
 * interface is checked first: the swipe and chip interfaces decide the result alone. The
 * contactless interface decides it only for its two contactless entry modes. Every other case
 * falls through to the entry mode alone, and the method throws if that is neither fallback nor
 * keyed-in.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.EntryMode;

public final class PosEntryModeAdapter {

    public static final byte INTERFACE_ACTIVATED_MSR = 65;
    public static final byte INTERFACE_ACTIVATED_SMC = 17;
    public static final byte INTERFACE_ACTIVATED_NFC = 33;

    public static final byte POS_ENTRY_MODE_KEYED_IN = 1;
    public static final byte POS_ENTRY_MODE_CLESS_CHIPPED = 7;
    public static final byte POS_ENTRY_MODE_FALLBACKED = -128;
    public static final byte POS_ENTRY_MODE_CLESS_SWIPED = -111;

    /**
     * Private constructor: the class has only static members.
     */
    private PosEntryModeAdapter() {
    }


    /**
     * Checks run in order, so for example an NFC interface with POS_ENTRY_MODE_KEYED_IN skips both
     * contactless checks and the switch returns KEYED_IN.
     */
    public static EntryMode fromPosEntryMode(byte posEntryModeISO, byte interfaceActivated) {
        if(interfaceActivated == INTERFACE_ACTIVATED_MSR)
            return EntryMode.SWIPED;
        if(interfaceActivated == INTERFACE_ACTIVATED_SMC)
            return EntryMode.CHIPPED;
        if(interfaceActivated == INTERFACE_ACTIVATED_NFC) {
            if (posEntryModeISO == POS_ENTRY_MODE_CLESS_CHIPPED)
                return EntryMode.CHIPPED_CONTACTLESS;
            if (posEntryModeISO == POS_ENTRY_MODE_CLESS_SWIPED)
                return EntryMode.SWIPED_CONTACTLESS;
        }
        switch (posEntryModeISO) {
            case POS_ENTRY_MODE_FALLBACKED:
                return EntryMode.FALLBACKED;
            case POS_ENTRY_MODE_KEYED_IN:
                return EntryMode.KEYED_IN;
            default:
                // Reached, for example, by an NFC interface with an entry mode other than the four
                // constants, or by an unknown interface with an unknown entry mode.
                throw new UnsupportedOperationException("Unsupported - Interface activated: "+interfaceActivated+" and entry mode: " + posEntryModeISO);
        }
    }

}
