/*
 * Gathers one payment transaction as a set of ISO field objects, each carrying its own field
 * number and value, so the message can be read or edited one field at a time. There are two ways
 * to create it. The no-argument constructor stamps only the clock-based fields and the trace
 * number. fromRequest starts from that instance and then fills most fields from a
 * TransactionRequestData and from the chip data of a TransactionAdditionalData. Every other field
 * stays null until a caller sets it, and getters hand back the held objects themselves, so
 * changing a returned object changes this transaction.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import com.velnoren.veeaconnect.sdk.domain.entities.TransactionAdditionalData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionRequestData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;

public class ISOTransactionInfo {

    private MessageType messageType;
    private ProcessingCode processingCode;
    private Amount amount;
    private TransmissionTimeDate transmissionTimeDate;
    private SysTraceAuditNum sysTraceAuditNum;
    private LocalTime localTime;
    private LocalDate localDate;
    private ExpirationDate expirationDate;
    private SettlementDate settlementDate;
    /**
     * The field is named merchantType but holds a MerchantMccCode. fromRequest fills it from the
     * request's getMerchantMccCode value.
     */
    private MerchantMccCode merchantType;
    private EntryModeField entryMode;
    private CardSequenceNumber cardSequenceNumber;
    private POSConCode posConCode;
    private Fee fee;
    private AcquireInstId acquireInstId;
    private TrackII trackII;
    /**
     * The name retrievalRrefNum is used as is here and in its getter and setter. fromRequest fills
     * it from the request's reference number.
     */
    private RetrievalRefNum retrievalRrefNum;
    private AuthCode authCode;
    private ResponseCode responseCode;
    private TerminalId terminalId;
    private MerchantId merchantId;
    private MerchantAddress merchantAddress;
    private AdditionalRespData additionalRespData;
    private CurrencyCode currencyCode;
    private PINData pinData;
    private AmexCardIdentifier amexCardIdentifier;
    private AdditionalAmount addAmount;
    private IntegratedCircuitData integratedCircuitData;
    private AddPOS addPOS;
    private NetworkSpecificInfo networkSpecificInfo;
    private VantivTransactionData vantivTransactionData;
    private RevReasonCode revReasonCode;
    private OriginalMessage orgMessage;
    private ReplacementAmounts replacementAmounts;
    private AddReqData addReqData;
    private MerchantName merchantName;
    private TransactionDependentData transactionDependentData;

    /**
     * Neither the constructor nor fromRequest sets ecomIndicator, so it stays null until
     * setEcomIndicator is called.
     */
    private EcomIndicator ecomIndicator;

    /**
     * Starts as true for every instance, and fromRequest leaves it that way. Within this class
     * only setCreditEMD changes it.
     */
    private boolean creditEMD = true;

    /**
     * Stamps a new transaction with the current clock: transmission time/date, local date and
     * local time come from now, and the trace number is built from the stamped transmission
     * object. Every other field is left null.
     */
    public ISOTransactionInfo() {

        this.transmissionTimeDate = new TransmissionTimeDate();
        // The clock value is set before the trace number is created on the next step, so the
        // object handed to SysTraceAuditNum already carries the current time rather than an empty
        // value.
        transmissionTimeDate.setCurrentDateAndTime();

        this.sysTraceAuditNum = new SysTraceAuditNum(transmissionTimeDate);

        this.localDate = new LocalDate();
        // setDate formats today's month and day as four digits, so 5 March becomes "0305".
        localDate.setDate();

        this.localTime = new LocalTime();
        localTime.setTime();
    }

    /**
     * Passes the EMV data string to Util.PaymentParser.findCardSeqDataTag and returns that result
     * unchanged. Because the method is protected, subclasses can call or override it.
     */
    protected String cardSeqModeRequired(String emvData) {
        return Util.PaymentParser.findCardSeqDataTag(emvData);
    }

    /**
     * Builds a transaction from a request. The constructor runs first, so its clock-based values
     * are computed and then replaced by the request's own. requestData, its processing code,
     * additionalData and its integrated circuit data must all be non-null, since each is
     * dereferenced. These fields are not filled here and stay null: expirationDate,
     * settlementDate, cardSequenceNumber, authCode, responseCode, additionalRespData, pinData,
     * amexCardIdentifier, addAmount, networkSpecificInfo, revReasonCode, orgMessage,
     * replacementAmounts, transactionDependentData and ecomIndicator.
     */
    public static ISOTransactionInfo fromRequest(TransactionRequestData requestData, TransactionAdditionalData additionalData) {
        ISOTransactionInfo isoTransactionInfo = new ISOTransactionInfo();

        // Each object is made with its no-argument constructor, which gives it a field number, and
        // its value is set afterwards through setData. The one-argument constructors never run on
        // this path. So their extra formatting, such as MerchantId dropping four leading
        // characters and padding to 15 or MerchantMccCode zero-filling to four digits, does not
        // happen to request values here.
        isoTransactionInfo.messageType = new MessageType();
        isoTransactionInfo.processingCode = new ProcessingCode();
        isoTransactionInfo.amount = new Amount();
        // These three objects replace the clock-stamped ones made by the constructor, and the old
        // ones are discarded unread.
        isoTransactionInfo.transmissionTimeDate = new TransmissionTimeDate();
        isoTransactionInfo.localTime = new LocalTime();
        isoTransactionInfo.localDate = new LocalDate();
        isoTransactionInfo.merchantType = new MerchantMccCode();
        // Unlike the objects around it, entry mode gets its value at construction. The value is
        // parsed from the request's entry mode string by EntryMode.fromString.
        isoTransactionInfo.entryMode = new EntryModeField(EntryMode.fromString(requestData.getPosEntryMode()));
        isoTransactionInfo.posConCode = new POSConCode();
        isoTransactionInfo.fee = new Fee();
        isoTransactionInfo.acquireInstId = new AcquireInstId();
        isoTransactionInfo.trackII = new TrackII();
        isoTransactionInfo.retrievalRrefNum = new RetrievalRefNum();
        isoTransactionInfo.terminalId = new TerminalId();
        isoTransactionInfo.merchantId = new MerchantId();
        isoTransactionInfo.merchantAddress = new MerchantAddress();
        isoTransactionInfo.currencyCode = new CurrencyCode();
        isoTransactionInfo.integratedCircuitData = new IntegratedCircuitData();
        isoTransactionInfo.addPOS = new AddPOS();
        isoTransactionInfo.vantivTransactionData = new VantivTransactionData();
        isoTransactionInfo.addReqData = new AddReqData();
        isoTransactionInfo.merchantName = new MerchantName();

        // The request's trace number replaces the one the constructor built from the current
        // transmission time.
        isoTransactionInfo.sysTraceAuditNum = new SysTraceAuditNum(requestData.getSysTraceNum());

        isoTransactionInfo.messageType.setData(requestData.getMessageType());
        // The request holds the processing code as an object, and its getStringVal form is what
        // gets stored.
        isoTransactionInfo.processingCode.setData(requestData.getProcessingCode().getStringVal());
        isoTransactionInfo.amount.setData(requestData.getAmount());
        // Request-supplied times overwrite the current-clock values, so a transaction built here
        // reports the request's times, not the moment of this call.
        isoTransactionInfo.transmissionTimeDate.setData(requestData.getTransmissionTimeDate());
        isoTransactionInfo.localTime.setData(requestData.getLocalTime());
        isoTransactionInfo.localDate.setData(requestData.getLocalDate());
        isoTransactionInfo.merchantType.setData(requestData.getMerchantMccCode());
        isoTransactionInfo.posConCode.setData(requestData.getPosConCode());
        isoTransactionInfo.fee.setData(requestData.getFee());
        isoTransactionInfo.acquireInstId.setData(requestData.getAcquiringInstitutionIdCode());
        isoTransactionInfo.trackII.setData(requestData.getTrackII());
        isoTransactionInfo.retrievalRrefNum.setData(requestData.getRefNumber());
        isoTransactionInfo.terminalId.setData(requestData.getTerminalId());
        isoTransactionInfo.merchantId.setData(requestData.getMerchantId());
        isoTransactionInfo.merchantAddress.setData(requestData.getMerchantAddress());

        isoTransactionInfo.currencyCode.setData(requestData.getCurrencyCode());

        // Chip data comes from additionalData, not from the request, converted to its TLV string.
        // IntegratedCircuitData's getDataMod later prefixes this string with "19".
        isoTransactionInfo.integratedCircuitData.setData(additionalData.getIntegratedCircuitData().getTlvStringRepresentation());
        isoTransactionInfo.addPOS.setData(requestData.getAdditionalPOSData());
        isoTransactionInfo.vantivTransactionData.setData(requestData.getVantivTransactionData());
        isoTransactionInfo.addReqData.setData(requestData.getAdditionalRequestData());
        isoTransactionInfo.merchantName.setData(requestData.getMerchantName());

        return isoTransactionInfo;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public ProcessingCode getProcessingCode() {
        return processingCode;
    }

    public void setProcessingCode(ProcessingCode processingCode) {
        this.processingCode = processingCode;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public TransmissionTimeDate getTransmissionTimeDate() {
        return transmissionTimeDate;
    }

    /**
     * Only the reference is replaced. The trace number built from the previous transmission object
     * is not rebuilt, so set it separately if it needs to follow the new time.
     */
    public void setTransmissionTimeDate(TransmissionTimeDate transmissionTimeDate) {
        this.transmissionTimeDate = transmissionTimeDate;
    }

    public SysTraceAuditNum getSysTraceAuditNum() {
        return sysTraceAuditNum;
    }

    public void setSysTraceAuditNum(SysTraceAuditNum sysTraceAuditNum) {
        this.sysTraceAuditNum = sysTraceAuditNum;
    }

    public LocalTime getLocalTime() {
        return localTime;
    }

    public void setLocalTime(LocalTime localTime) {
        this.localTime = localTime;
    }

    public LocalDate getLocalDate() {
        return localDate;
    }

    public void setLocalDate(LocalDate localDate) {
        this.localDate = localDate;
    }

    /**
     * Neither construction path fills the expiration date, so this returns null until
     * setExpirationDate is called.
     */
    public ExpirationDate getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(ExpirationDate expirationDate) {
        this.expirationDate = expirationDate;
    }

    public SettlementDate getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(SettlementDate settlementDate) {
        this.settlementDate = settlementDate;
    }

    public MerchantMccCode getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(MerchantMccCode merchantType) {
        this.merchantType = merchantType;
    }

    public EntryModeField getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(EntryModeField entryMode) {
        this.entryMode = entryMode;
    }

    /**
     * The card sequence number stays null until set here, on both construction paths.
     */
    public CardSequenceNumber getCardSequenceNumber() {
        return cardSequenceNumber;
    }

    public void setCardSequenceNumber(CardSequenceNumber cardSequenceNumber) {
        this.cardSequenceNumber = cardSequenceNumber;
    }

    public POSConCode getPosConCode() {
        return posConCode;
    }

    public void setPosConCode(POSConCode posConCode) {
        this.posConCode = posConCode;
    }

    public Fee getFee() {
        return fee;
    }

    public void setFee(Fee fee) {
        this.fee = fee;
    }

    public AcquireInstId getAcquireInstId() {
        return acquireInstId;
    }

    public void setAcquireInstId(AcquireInstId acquireInstId) {
        this.acquireInstId = acquireInstId;
    }

    public TrackII getTrackII() {
        return trackII;
    }

    public void setTrackII(TrackII trackII) {
        this.trackII = trackII;
    }

    public RetrievalRefNum getRetrievalRrefNum() {
        return retrievalRrefNum;
    }

    public void setRetrievalRrefNum(RetrievalRefNum retrievalRrefNum) {
        this.retrievalRrefNum = retrievalRrefNum;
    }

    /**
     * Both authCode and responseCode start null and are only filled through their setters.
     */
    public AuthCode getAuthCode() {
        return authCode;
    }

    public void setAuthCode(AuthCode authCode) {
        this.authCode = authCode;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(ResponseCode responseCode) {
        this.responseCode = responseCode;
    }

    public TerminalId getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(TerminalId terminalId) {
        this.terminalId = terminalId;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(MerchantId merchantId) {
        this.merchantId = merchantId;
    }

    public MerchantAddress getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(MerchantAddress merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public AdditionalRespData getAdditionalRespData() {
        return additionalRespData;
    }

    public void setAdditionalRespData(AdditionalRespData additionalRespData) {
        this.additionalRespData = additionalRespData;
    }

    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(CurrencyCode currencyCode) {
        this.currencyCode = currencyCode;
    }

    public PINData getPinData() {
        return pinData;
    }

    public void setPinData(PINData pinData) {
        this.pinData = pinData;
    }

    public AmexCardIdentifier getAmexCardIdentifier() {
        return amexCardIdentifier;
    }

    public void setAmexCardIdentifier(AmexCardIdentifier amexCardIdentifier) {
        this.amexCardIdentifier = amexCardIdentifier;
    }

    public AdditionalAmount getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(AdditionalAmount addAmount) {
        this.addAmount = addAmount;
    }

    /**
     * Returns the object that fromRequest filled with the TLV string, or null for a transaction
     * made by the no-argument constructor alone.
     */
    public IntegratedCircuitData getIntegratedCircuitData() {
        return integratedCircuitData;
    }

    public void setIntegratedCircuitData(IntegratedCircuitData integratedCircuitData) {
        this.integratedCircuitData = integratedCircuitData;
    }

    public AddPOS getAddPOS() {
        return addPOS;
    }

    public void setAddPOS(AddPOS addPOS) {
        this.addPOS = addPOS;
    }

    public NetworkSpecificInfo getNetworkSpecificInfo() {
        return networkSpecificInfo;
    }

    public void setNetworkSpecificInfo(NetworkSpecificInfo networkSpecificInfo) {
        this.networkSpecificInfo = networkSpecificInfo;
    }

    public VantivTransactionData getVantivTransactionData() {
        return vantivTransactionData;
    }

    public void setVantivTransactionData(VantivTransactionData vantivTransactionData) {
        this.vantivTransactionData = vantivTransactionData;
    }

    public RevReasonCode getRevReasonCode() {
        return revReasonCode;
    }

    public void setRevReasonCode(RevReasonCode revReasonCode) {
        this.revReasonCode = revReasonCode;
    }

    public OriginalMessage getOrgMessage() {
        return orgMessage;
    }

    /**
     * An OriginalMessage's data reflects its parts only as of its last constructor or setData()
     * call. Storing it here does not recompute that data.
     */
    public void setOrgMessage(OriginalMessage orgMessage) {
        this.orgMessage = orgMessage;
    }

    public ReplacementAmounts getReplacementAmounts() {
        return replacementAmounts;
    }

    public void setReplacementAmounts(ReplacementAmounts replacementAmounts) {
        this.replacementAmounts = replacementAmounts;
    }

    public AddReqData getAddReqData() {
        return addReqData;
    }

    public void setAddReqData(AddReqData addReqData) {
        this.addReqData = addReqData;
    }

    public MerchantName getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(MerchantName merchantName) {
        this.merchantName = merchantName;
    }

    public TransactionDependentData getTransactionDependentData() {
        return transactionDependentData;
    }

    public void setTransactionDependentData(TransactionDependentData transactionDependentData) {
        this.transactionDependentData = transactionDependentData;
    }

    public EcomIndicator getEcomIndicator() {
        return ecomIndicator;
    }

    public void setEcomIndicator(EcomIndicator ecomIndicator) {
        this.ecomIndicator = ecomIndicator;
    }

    public boolean isCreditEMD() {
        return creditEMD;
    }

    public void setCreditEMD(boolean creditEMD) {
        this.creditEMD = creditEMD;
    }
}
