/*
 * Collects and checks the inputs for a credit purchase request, then hands itself to the
 * CreditPurchaseISOTransactionInfo constructor. The constructor here takes the required amount,
 * track data, entry mode and form factor. After that, exactly one of emv or msr must be called:
 * each rejects the other, and validate fails when neither was called. The remaining setters are
 * optional chained calls, though the request constructor needs merchant data and a terminal id.
 * build creates the request first and checks the EMV-or-MSR rule after.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.requests;

import com.velnoren.veeaconnect.sdk.domain.entities.merchant.MerchantData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.EntryMode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TerminalId;

public class CreditPurchaseISOTransactionInfoBuilder{
    private final Double amount;
    private final String trackII;
    private boolean isEMVEntry;
    private boolean isEmvOptionEnabled;
    private boolean isMsrOptionEnabled;
    private String emvData;
    private String cardSeqNumber;
    private final String formFactor;
    private EntryMode entryMode;
    /**
     * A value of -1 marks an EMV mode as unset, and emv rejects -1 for any of the three.
     */
    private int chipMode = -1;
    private int authMode = -1;
    private int cvmMode = -1;
    private String addPos;
    private String addRequestData;
    private TerminalId terminalId;
    private MerchantData merchantData;
    private String pinData;
    private boolean acceptsPartial;
    private String fee;

    public Double getAmount() {
        return amount;
    }
    public boolean isEMVEntry() {
        return isEMVEntry;
    }
    public String getTrackII() {
        return trackII;
    }
    public String getEmvData() {
        return emvData;
    }
    public String getCardSeqNumber() {
        return cardSeqNumber;
    }
    public String getFormFactor() {
        return formFactor;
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
    public MerchantData getMerchantData() {
        return merchantData;
    }
    public String getPinData() {
        return pinData;
    }
    public String getFee() {
        return fee;
    }
    public boolean isAcceptsPartial() {
        return acceptsPartial;
    }

    public CreditPurchaseISOTransactionInfoBuilder(EntryMode entryMode, Double amount, String trackIIData, String formFactor) {
        // Rejects a null or zero amount and empty track data. A negative amount passes, and null
        // track data throws NullPointerException.
        if(amount == null || amount == 0.0 || trackIIData.isEmpty()){
            throw new IllegalArgumentException("both amount and trackII data cannot be empty");
        }
        this.amount = amount;
        this.trackII = trackIIData;
        this.entryMode = entryMode;
        this.formFactor = formFactor;
    }

    public CreditPurchaseISOTransactionInfoBuilder emv(
            String emvData,
            int chipMode,
            int authMode,
            int cvmMode
    ){
        // A null emvData throws NullPointerException rather than this message.
        if(emvData.isEmpty() || chipMode == -1 || authMode == -1 || cvmMode == -1){
            throw new IllegalArgumentException("all parameters should be specified");
        }
        if(isMsrOptionEnabled){
            throw new IllegalArgumentException("MSR method is already defined");
        }
        this.isEmvOptionEnabled = true;
        this.emvData = emvData;
        this.chipMode = chipMode;
        this.authMode = authMode;
        this.cvmMode = cvmMode;
        // The EMV flag is set before cardSeqModeRequired runs, because that method returns an
        // empty string while the flag is still false.
        this.isEMVEntry = true;
        this.cardSeqNumber = cardSeqModeRequired(emvData);
        return this;
    }

    public CreditPurchaseISOTransactionInfoBuilder msr(
            String fee,
            boolean acceptsPartial
    ){
        if(isEmvOptionEnabled){
            throw new IllegalArgumentException("EMV method is already defined");
        }
        this.isMsrOptionEnabled = true;
        this.fee = fee;
        this.acceptsPartial = acceptsPartial;
        this.emvData = null; //MSR transactions should never have emvData
        this.isEMVEntry = false;
        return this;
    }

    public CreditPurchaseISOTransactionInfoBuilder isFallback(boolean fallback){
        // true replaces the entry mode with FALLBACKED, and false keeps what the constructor was
        // given. The request reads the mode only at build, so this must be called before build.
        entryMode = fallback ? EntryMode.FALLBACKED : entryMode;
        return this;
    }

    public CreditPurchaseISOTransactionInfoBuilder addPosData(String addPos) {
        this.addPos = addPos;
        return this;
    }

    public CreditPurchaseISOTransactionInfoBuilder addRequestData(String addRequestData) {
        this.addRequestData = addRequestData;
        return this;
    }

    public CreditPurchaseISOTransactionInfoBuilder merchantInfo(MerchantData merchantInfo) {
        this.merchantData = merchantInfo;
        return this;
    }

    public CreditPurchaseISOTransactionInfoBuilder terminalId(TerminalId terminalId) {
        this.terminalId = terminalId;
        return this;
    }

    public CreditPurchaseISOTransactionInfoBuilder pinData(String pinData) {
        this.pinData = pinData;
        return this;
    }

    public CreditPurchaseISOTransactionInfo build(){
        // The request is built before validate runs. With neither emv nor msr called, construction
        // takes the non-EMV path first, and validate throws only if that succeeds.
        final CreditPurchaseISOTransactionInfo info = new CreditPurchaseISOTransactionInfo(this);
        validate();
        return info;
    }

    /**
     * For EMV entries, looks up the card sequence tag in the EMV data through the parser helper.
     * The request sends it only when the result is non-empty.
     */
    private String cardSeqModeRequired(String emvData){
        if(this.isEMVEntry){
           return Util.PaymentParser.findCardSeqDataTag(emvData);
        } else {
            return "";
        }
    }

    private void validate(){
        // Combined with the mutual checks in emv and msr, passing here means exactly one of the
        // two options was set.
        if(!isMsrOptionEnabled && !isEmvOptionEnabled){
            throw new IllegalArgumentException("Either EMV or MSR setting must be set");
        }
    }


}
