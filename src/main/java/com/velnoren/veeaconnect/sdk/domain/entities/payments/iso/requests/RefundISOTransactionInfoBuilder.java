/*
 * Gathers the inputs for a refund and passes itself to the RefundISOTransactionInfo constructor,
 * which reads them through the getters. The PIN is given separately through pinData rather than in
 * the constructor. emv and msr exclude each other: each records that it was chosen and throws if
 * the other already was. build creates the request and then requires that one of the two was
 * called.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.requests;

import com.velnoren.veeaconnect.sdk.domain.entities.merchant.MerchantData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.EntryMode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TerminalId;

/**
 * Builder for {@link RefundISOTransactionInfo} to enforce proper construction of the ISO with the correct
 * data for the actual payment.
 *
 * */
public class RefundISOTransactionInfoBuilder {

    private final Double amount;
    private final String trackII;
    private boolean isEMVEntry;
    /**
     * These record which of emv or msr was called. They drive the mutual-exclusion checks and the
     * final validate.
     */
    private boolean isMsrOptionEnabled;
    private boolean isEmvOptionEnabled;
    private String emvData;
    private String cardSeqNumber;
    private final String formFactor;
    private EntryMode entryMode;
    /**
     * -1 means not given. emv rejects -1, so these hold real values only after a successful emv
     * call.
     */
    private int chipMode = -1;
    private int cvmMode = -1;
    private String addPos;
    private String addRequestData;
    private TerminalId terminalId;
    private MerchantData merchantData;
    private String pinData;
    private boolean acceptsPartial ;


    public Double getAmount() { return amount; }

    public MerchantData getMerchantData() { return merchantData; }

    public EntryMode getEntryMode() {
        return entryMode;
    }

    public boolean isEMVEntry() {
        return isEMVEntry;
    }

    public String getCardSeqNumber() {
        return cardSeqNumber;
    }

    public String getTrackII() {
        return trackII;
    }

    public int getCvmMode() {
        return cvmMode;
    }

    public int getChipMode() {
        return chipMode;
    }

    public String getEmvData() {
        return emvData;
    }

    public String getPinData() { return pinData; }

    public String getAddPos() {
        return addPos;
    }

    public boolean isAcceptsPartial() { return acceptsPartial; }

    public String getAddRequestData() {
        return addRequestData;
    }

    public TerminalId getTerminalId() {
        return terminalId;
    }

    public String getFormFactor() {
        return formFactor;
    }

    public RefundISOTransactionInfoBuilder(EntryMode entryMode, Double amount, String trackII, final String formFactor) {
        // Rejects a null or zero amount and an empty track II. A null trackII throws
        // NullPointerException from isEmpty instead, and negative amounts pass.
        if (amount == null || amount == 0 || trackII.isEmpty()) {
            throw new IllegalArgumentException("both amount and trackII data cannot be empty");
        }
        this.amount = amount;
        this.trackII = trackII;
        this.entryMode = entryMode;
        this.formFactor = formFactor;
    }

    public RefundISOTransactionInfoBuilder emv(String emvData, int chipMode, int authMode, int cvmMode) {
        // Argument checks run before the MSR check. So when MSR was already chosen, bad arguments
        // still report as missing parameters. authMode is checked against -1 along with the
        // others.
        if (emvData.isEmpty() || chipMode == -1 || authMode == -1 || cvmMode == -1) {
            throw new IllegalArgumentException("all parameters should be specified");
        }
        if (isMsrOptionEnabled) {
            throw new IllegalArgumentException("MSR method is already defined");
        }
        isEmvOptionEnabled = true;
        this.emvData = emvData;
        this.chipMode = chipMode;
        this.cvmMode = cvmMode;
        // The flag must be set before cardSeqModeRequired, which returns an empty string while
        // isEMVEntry is false.
        isEMVEntry = true;
        cardSeqNumber = cardSeqModeRequired(emvData);
        return this;
    }

    public RefundISOTransactionInfoBuilder msr(final String fee, boolean acceptsPartial) {
        // The fee must be non-empty. A null fee throws NullPointerException from isEmpty.
        if (fee.isEmpty()) {
            throw new IllegalArgumentException("all parameters should be specified");
        }
        if (isEmvOptionEnabled) {
            throw new IllegalArgumentException("EMV method is already defined");
        }
        isMsrOptionEnabled = true;
        this.acceptsPartial = acceptsPartial;
        emvData = null;
        isEMVEntry = false;
        return this;
    }


    /**
     * True replaces the entry mode with FALLBACKED. False keeps the constructor's mode.
     */
    public RefundISOTransactionInfoBuilder isFallback(boolean isFallback) {
        entryMode = isFallback ? EntryMode.FALLBACKED : entryMode;
        return this;
    }

    public RefundISOTransactionInfoBuilder addPosData(String addPos) {
        this.addPos = addPos;
        return this;
    }

    public RefundISOTransactionInfoBuilder addRequestData(String addRequestData) {
        this.addRequestData = addRequestData;
        return this;
    }

    public RefundISOTransactionInfoBuilder merchantInfo(MerchantData merchantInfo) {
        this.merchantData = merchantInfo;
        return this;
    }

    public RefundISOTransactionInfoBuilder terminalId(TerminalId terminalId) {
        this.terminalId = terminalId;
        return this;
    }

    /**
     * The request is constructed before validate runs. So when neither emv nor msr was called, the
     * constructor still runs in full, and then IllegalArgumentException replaces the return.
     */
    public RefundISOTransactionInfo build() {
        final RefundISOTransactionInfo refundISOTransactionInfo = new RefundISOTransactionInfo(this);
        validate();
        return refundISOTransactionInfo;
    }


    /**
     * The refund request puts this PIN in only for EMV entry with ONLINE CVM, and there it also
     * becomes the KSN source.
     */
    public RefundISOTransactionInfoBuilder pinData(final String pinData) {
        this.pinData = pinData;
        return this;
    }

    /**
     * Looks up the card sequence number tag in the chip data through the payment parser. Outside
     * EMV entry it returns an empty string, which the request treats as absent.
     */
    private String cardSeqModeRequired(String emvData) {
        if (isEMVEntry) {

            // extract the chip 5f34 tag and its length
            return Util.PaymentParser.findCardSeqDataTag(emvData);

        }
        return "";
    }

    private void validate() {
        if (!isMsrOptionEnabled && !isEmvOptionEnabled)  {
            throw  new IllegalArgumentException("Either EMV or MSR setting must be set");
        }
    }

}
