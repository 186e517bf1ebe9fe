/*
 * Immutable record of one card read prepared for payment: read type, fallback and offline flags,
 * status, track, BIN, EMV and PIN data, credit flag, application id, verification mode, entry
 * mode, chip indicator and form factor. The constructor stores all fourteen values as given
 * without checks, and the getters only return them; readType is meant to hold one of the MSR or
 * EMV constants.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import com.velnoren.veeaconnect.sdk.domain.entities.ChipIndicator;
import com.velnoren.veeaconnect.sdk.domain.entities.card.CardholderVerificationMode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.EntryMode;

public class PayData {

    /**
     * Values for readType; the constructor accepts any int.
     */
    public static final int MSR = 0;
    public static final int EMV = 1;

    private final int readType;
    private final boolean isFallback;
    private final String trackII;
    private final String binData;
    private final String emvData;
    private final String pinData;
    private final String formFactor;
    private final boolean isOffline;
    private final int status;
    private final boolean isCredit;
    private final String applicationId;
    private final CardholderVerificationMode cvm;
    private final EntryMode entryMode;
    private final ChipIndicator chipIndicator;

    public int getReadType() {
        return readType;
    }

    public boolean isFallback() {
        return isFallback;
    }

    public String getTrackII() {
        return trackII;
    }

    public String getBinData() {
        return binData;
    }

    public String getEmvData() {
        return emvData;
    }

    public String getPinData() {
        return pinData;
    }

    public String getFormFactor() {
        return formFactor;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCredit() {
        return isCredit;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public CardholderVerificationMode getCvm() {
        return cvm;
    }

    public EntryMode getEntryMode() {
        return entryMode;
    }

    public ChipIndicator getChipIndicator() {
        return chipIndicator;
    }

    /**
     * Argument order differs from field order, for example applicationId and cvm come between
     * emvData and pinData; neighbouring Strings or booleans can be swapped without a compile
     * error.
     */
    public PayData(
            int readType,
            boolean isFallback,
            int status,
            String trackII,
            String binData,
            String emvData,
            String applicationId,
            CardholderVerificationMode cvm,
            String pinData,
            boolean isCredit,
            boolean isOffline,
            EntryMode entryMode,
            ChipIndicator chipIndicator,
            String formFactor
    ) {
        this.readType = readType;
        this.isFallback = isFallback;
        this.status = status;
        this.trackII = trackII;
        this.binData = binData;
        this.emvData = emvData;
        this.applicationId = applicationId;
        this.cvm = cvm;
        this.pinData = pinData;
        this.isCredit = isCredit;
        this.isOffline = isOffline;
        this.entryMode = entryMode;
        this.chipIndicator = chipIndicator;
        this.formFactor = formFactor;
    }
}
