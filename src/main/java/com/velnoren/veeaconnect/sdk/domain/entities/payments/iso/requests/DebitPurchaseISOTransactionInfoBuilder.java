/*
 * Collects the inputs for a debit purchase and hands itself to the DebitPurchaseISOTransactionInfo
 * constructor, which reads them back through the getters. The constructor takes the required
 * amount, track II, PIN block and form factor. emv or msr then picks the entry path, and the other
 * setters add optional POS and request data plus the merchant and terminal data the request needs.
 * Nothing stops calling both emv and msr: whichever runs last decides isEMVEntry, and with neither
 * the request follows the MSR path.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.requests;

import com.velnoren.veeaconnect.sdk.domain.entities.merchant.MerchantData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.EntryMode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TerminalId;

/**
 * Builder for {@link DebitPurchaseISOTransactionInfo} to enforce proper construction of the ISO with the correct
 * data for the actual payment.
 *
 * */
public class DebitPurchaseISOTransactionInfoBuilder {

    private final Double amount;
    private final String trackII;
    private boolean isEMVEntry;
    private final String formFactor;
    private String emvData;
    private String cardSeqNumber;
    private EntryMode entryMode;
    /**
     * -1 marks a value not given. emv rejects -1 for each of these, so they hold real values only
     * after emv succeeds.
     */
    private int chipMode = -1;
    private int authMode = -1;
    private int cvmMode = -1;
    private String addPos;
    private String addRequestData;
    private TerminalId terminalId;
    private MerchantData merchantData;
    private final String pinData;
    private boolean acceptsPartial ;




    public Double getAmount() { return amount; }

    public String getTrackII() {
        return trackII;
    }

    public boolean isEMVEntry() {
        return isEMVEntry;
    }

    public String getFormFactor() {
        return formFactor;
    }

    public String getEmvData() {
        return emvData;
    }

    public String getCardSeqNumber() {
        return cardSeqNumber;
    }

    public EntryMode getEntryMode() {
        return entryMode;
    }

    public int getChipMode() {
        return chipMode;
    }

    public int getAuthMode() {
        return authMode;
    }

    public int getCvmMode() {
        return cvmMode;
    }

    public String getAddPos() {
        return addPos;
    }

    public String getAddRequestData() {
        return addRequestData;
    }

    public TerminalId getTerminalId() {
        return terminalId;
    }

    public MerchantData getMerchantData() { return merchantData; }

    public String getPinData() { return pinData; }

    public boolean isAcceptsPartial() {
        return acceptsPartial;
    }

    public DebitPurchaseISOTransactionInfoBuilder(EntryMode entryMode, Double amount, String trackII, final String pinData, final String formFactor) {
        // Rejects a null or zero amount and an empty track II. A Double of 0.0 equals the int 0
        // after unboxing, negative amounts pass, and a null trackII throws NullPointerException
        // from isEmpty instead.
        if (amount == null || amount == 0 || trackII.isEmpty()) {
            throw new IllegalArgumentException("amount and trackII cannot be empty");
        }
        this.amount = amount;
        this.trackII = trackII;
        this.pinData = pinData;
        this.entryMode = entryMode;
        this.formFactor = formFactor;
    }

    public DebitPurchaseISOTransactionInfoBuilder emv(String emvData, int chipMode, int authMode, int cvmMode) {
        if (emvData.isEmpty() || chipMode == -1 || authMode == -1 || cvmMode == -1) {
            throw new IllegalArgumentException("all parameters should be specified");
        }
        this.emvData = emvData;
        this.chipMode = chipMode;
        this.authMode = authMode;
        this.cvmMode = cvmMode;
        // isEMVEntry must be true before cardSeqModeRequired runs, because that method returns an
        // empty string while the flag is false.
        isEMVEntry = true;
        cardSeqNumber = cardSeqModeRequired(emvData);


        return this;
    }

    /**
     * Clears emvData and resets isEMVEntry, but keeps chip mode, CVM mode and card sequence number
     * from an earlier emv call. The request ignores them once isEMVEntry is false.
     */
    public DebitPurchaseISOTransactionInfoBuilder msr( boolean acceptsPartial) {

        this.acceptsPartial = acceptsPartial;
        emvData = null;
        isEMVEntry = false;
        return this;
    }


    /**
     * Only true has an effect: it replaces the entry mode with FALLBACKED. False keeps the mode
     * given to the constructor.
     */
    public DebitPurchaseISOTransactionInfoBuilder isFallback(boolean isFallback) {
        entryMode = isFallback ? EntryMode.FALLBACKED : entryMode;
        return this;
    }

    public DebitPurchaseISOTransactionInfoBuilder addPosData(String addPos) {
        this.addPos = addPos;
        return this;
    }

    public DebitPurchaseISOTransactionInfoBuilder addRequestData(String addRequestData) {
        this.addRequestData = addRequestData;
        return this;
    }

    public DebitPurchaseISOTransactionInfoBuilder merchantInfo(MerchantData merchantInfo) {
        this.merchantData = merchantInfo;
        return this;
    }

    public DebitPurchaseISOTransactionInfoBuilder terminalId(TerminalId terminalId) {
        this.terminalId = terminalId;
        return this;
    }

    /**
     * No checks run here. merchantInfo must have been called, because the request constructor
     * dereferences the merchant data for several fields.
     */
    public DebitPurchaseISOTransactionInfo build() {
        return new DebitPurchaseISOTransactionInfo(this);
    }

    /**
     * Finds the card sequence number tag in the chip data through the payment parser. Outside EMV
     * entry it returns an empty string, which the request treats as no card sequence number.
     */
    private String cardSeqModeRequired(String emvData) {
        if (isEMVEntry) {

            // extract the chip 5f34 tag and its length
            return Util.PaymentParser.findCardSeqDataTag(emvData);

        }
        return "";
    }

}
