/*
 * Immutable result of a card read: a status code plus track II data, BIN, PIN data, application
 * id, cardholder verification mode, entry mode, chip indicator and form factor. The constructor
 * stores every argument as given without checks, and the getters only return them.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import com.velnoren.veeaconnect.sdk.domain.entities.ChipIndicator;
import com.velnoren.veeaconnect.sdk.domain.entities.card.CardholderVerificationMode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.EntryMode;

public class MSRReadData {

    /**
     * Intended values for status; the constructor does not check that status is one of SUCCESS
     * (1), FAILED (2) or USE_CHIP (3).
     */
    public static final int SUCCESS = 1;
    public static final int FAILED = 2;
    public static final int USE_CHIP = 3;

    private final int status;
    private final String trackII;
    private final String binData;
    private final String applicationId;
    private final CardholderVerificationMode cvm;
    private final String pinData;
    private final String formFactor;

    private final EntryMode entryMode;
    private final ChipIndicator chipIndicator;

    /**
     * pinData comes before applicationId here, unlike the field order, and both are Strings, so
     * swapping them still compiles.
     */
    public MSRReadData(
            int status,
            String trackII,
            String binData,
            String pinData,
            String applicationId,
            CardholderVerificationMode cvm,
            EntryMode entryMode,
            ChipIndicator chipIndicator,
            String formFactor
    ) {
        this.status = status;
        this.trackII = trackII;
        this.binData = binData;
        this.pinData = pinData;
        this.applicationId = applicationId;
        this.cvm = cvm;
        this.entryMode = entryMode;
        this.chipIndicator = chipIndicator;
        this.formFactor = formFactor;
    }

    public int getStatus() {
        return status;
    }

    public String getTrackII() {
        return trackII;
    }

    public String getBinData() {
        return binData;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public CardholderVerificationMode getCvm() {
        return cvm;
    }

    public String getPinData() {
        return pinData;
    }

    public String getFormFactor() {
        return formFactor;
    }

    public EntryMode getEntryMode() {
        return entryMode;
    }

    public ChipIndicator getChipIndicator() {
        return chipIndicator;
    }
}
