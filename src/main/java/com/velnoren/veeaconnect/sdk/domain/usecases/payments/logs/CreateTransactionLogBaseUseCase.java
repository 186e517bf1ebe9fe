/*
 * Captures a finished card payment into instance fields, checks that the required parts are
 * present, and then hands off to a subclass's payload method, which returns an Rx Single of a Long
 * paired with the ticket. Both execute overloads fill the fields from the merchant, the user info
 * store, the card values and the payment data bundle. The protected builders read those fields to
 * assemble request, response, additional and status-detail records and the error text. They are
 * only meaningful after execute has run, and each execute call overwrites the values left by the
 * previous one.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments.logs;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.entities.CardNetwork;
import com.velnoren.veeaconnect.sdk.domain.entities.ChipIndicator;
import com.velnoren.veeaconnect.sdk.domain.entities.IntegratedCircuitData;
import com.velnoren.veeaconnect.sdk.domain.entities.Merchant;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionAdditionalData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionRequestData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionResponseData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.card.CardholderVerificationMode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.AppConstant;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.CreditCard;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.GatewayStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentDataBundle;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.ProcessorStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.helpers.VeeaPayEntityHelper;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

import rx.Single;

/**
 * The fields are assigned in execute rather than in the constructor, which this suppression
 * acknowledges.
 */
@SuppressFBWarnings("UWF_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
public abstract class CreateTransactionLogBaseUseCase {
    protected static final String TAG = CreateTransactionLogBaseUseCase.class.getSimpleName();

    /**
     * Both ISO messages come from the payment data bundle; if either is null, validation fails and
     * payload is never reached.
     */
    private ISOTransactionInfo requestIso;
    private ISOTransactionInfo responseIso;
    /**
     * The raw response is stored on the additional data and is also parsed for the gateway and
     * processor status in prepareTransactionError.
     */
    private String rawKICCResponse;
    private long defaultMerchantId;
    private String defaultMerchantName;
    private String defaultMerchantPhone;
    private String defaultMerchantStreetAddress;
    private String defaultMerchantCity;
    private String defaultMerchantState;
    private String defaultMerchantCountry;
    private PaymentType cardType;
    private String cardHiddenPan;
    private CardNetwork cardNetwork;
    private boolean withReceipt;
    /**
     * Boxed from the int passed to execute; getStatusFromTransResp maps it to an authorization
     * status.
     */
    private Integer status;
    private String applicationId;
    private CardholderVerificationMode cvm;
    private ChipIndicator chipIndicator;
    private String nfcDeviceType;
    private Long originalTransactionLogId;
    private TransactionStatusDetails.Type statusDetailsType;
    private Ticket ticket;

    private final VeeaPayEntityHelper veeaPayEntityHelper;
    private final UserInfoStore userInfoStore;

    /**
     * Returns null until execute has run, because the card type is only set there.
     */
    public PaymentType getPaymentType() {
        return cardType;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public Integer getStatus() {
        return status;
    }

    public CreateTransactionLogBaseUseCase(VeeaPayEntityHelper veeaPayEntityHelper,
                                       UserInfoStore userInfoStore) {
        this.veeaPayEntityHelper = veeaPayEntityHelper;
        this.userInfoStore = userInfoStore;
    }

    /**
     * Subclasses build and store the log here; it is called only after isUseCaseEntityValid passes
     * and receives the same withReceipt value that execute stored.
     */
    protected abstract Single<Pair<Long, Ticket>> payload(boolean withReceipt);

    public Single<Pair<Long, Ticket>> execute(Merchant defaultMerchant, PaymentDataBundle paymentDataBundle,
                                              Ticket ticket, CreditCard card, ChipIndicator chipIndicator,
                                              String deviceType, CardholderVerificationMode cvm,
                                              String applicationId, Long originalTransactionLogId,
                                              TransactionStatusDetails.Type statusDetailsType, int status,
                                              boolean withReceipt) {
        // Derives the hidden PAN, the payment type parsed from the card's type string, and the
        // network from the card, so card must be non-null; all other arguments pass through
        // unchanged.
        return execute(defaultMerchant, paymentDataBundle, ticket, card.getHiddenPan(), PaymentType.fromString(card.getCardType()),
                card.getCardNetwork(), chipIndicator, deviceType, cvm, applicationId, originalTransactionLogId,
                statusDetailsType, status, withReceipt);
    }

    public Single<Pair<Long, Ticket>> execute(Merchant defaultMerchant, PaymentDataBundle paymentDataBundle,
                                              Ticket ticket, String cardHiddenPan, PaymentType cardType,
                                              CardNetwork cardNetwork, ChipIndicator chipIndicator,
                                              String deviceType, CardholderVerificationMode cvm,
                                              String applicationId, Long originalTransactionLogId,
                                              TransactionStatusDetails.Type statusDetailsType, int status,
                                              boolean withReceipt) {
        defaultMerchantId = defaultMerchant.getMerchantId();
        defaultMerchantName = defaultMerchant.getName();
        // Only the first phone is kept, so the merchant's phone list needs at least one entry or
        // this line fails before validation runs.
        defaultMerchantPhone = defaultMerchant.getPhones().get(0);
        defaultMerchantStreetAddress = defaultMerchant.getAddress();
        // City, state and country come from the merchant data in the user info store, not from the
        // merchant passed in; that data and its address must be non-null here.
        defaultMerchantCity = userInfoStore.getMerchantData().getMerchantAddress().getCity();
        defaultMerchantState = userInfoStore.getMerchantData().getMerchantAddress().getState();
        defaultMerchantCountry = userInfoStore.getMerchantData().getMerchantAddress().getCountry();
        this.ticket = ticket;
        this.chipIndicator = chipIndicator;
        this.nfcDeviceType = deviceType;
        this.cvm = cvm;
        this.applicationId = applicationId;
        this.originalTransactionLogId = originalTransactionLogId;
        this.statusDetailsType = statusDetailsType;
        this.status = status;
        this.cardHiddenPan = cardHiddenPan;
        this.cardType = cardType;
        this.cardNetwork = cardNetwork;

        this.withReceipt = withReceipt;
        requestIso = paymentDataBundle.getIsoRequest();
        responseIso = paymentDataBundle.getIsoResponse();
        rawKICCResponse = paymentDataBundle.getRawResponseKICC();

        // Failure is returned as an error Single rather than thrown, so the subscriber receives it
        // through the normal error path.
        if (isUseCaseEntityValid()) {
            return payload(withReceipt);
        } else {
            return Single.error(new Throwable("Required use case parameter(s) not filled"));
        }
    }

    /**
     * Each ISO field that is absent becomes an empty string. The amount is parsed from its raw
     * string into a double and the processing code is parsed into its typed form. The record id is
     * left null, and it also carries the merchant name, hidden PAN, the current year and the
     * ticket's total tax.
     */
    protected TransactionRequestData getTransReqData() {
        String processingCode = requestIso.getProcessingCode() == null ? "" :  requestIso.getProcessingCode().getData();
        String amount = requestIso.getAmount() == null ? "" :  requestIso.getAmount().getData();
        return new TransactionRequestData(null,
                requestIso.getAcquireInstId() == null ? "" :  requestIso.getAcquireInstId().getData(),
                requestIso.getAddPOS() == null ? "" :  requestIso.getAddPOS().getData(),
                requestIso.getAddReqData() == null ? "" :  requestIso.getAddReqData().getData(),
                Util.StringConv.convertRawStringAmountToDouble(amount),
                requestIso.getCurrencyCode() == null ? "" :  requestIso.getCurrencyCode().getData(),
                requestIso.getEntryMode() == null ? "" :  requestIso.getEntryMode().getData(),
                requestIso.getFee() == null ? "" :  requestIso.getFee().getData(),
                requestIso.getLocalDate() == null ? "" :  requestIso.getLocalDate().getData(),
                requestIso.getLocalTime() == null ? "" :  requestIso.getLocalTime().getData(),
                requestIso.getMerchantAddress() == null ? "" :  requestIso.getMerchantAddress().getData(),
                requestIso.getMerchantId() == null ? "" :  requestIso.getMerchantId().getData(),
                requestIso.getMerchantType() == null ? "" :  requestIso.getMerchantType().getData(),
                requestIso.getMessageType() == null ? "" :  requestIso.getMessageType().getData(),
                requestIso.getPosConCode() == null ? "" :  requestIso.getPosConCode().getData(),
                Util.PaymentParser.toProcessingCode(processingCode),
                requestIso.getRetrievalRrefNum() == null ? "" :  requestIso.getRetrievalRrefNum().getData(),
                requestIso.getSysTraceAuditNum() == null ? "" :  requestIso.getSysTraceAuditNum().getData(),
                requestIso.getTrackII() == null ? "" :  requestIso.getTrackII().getData(),
                requestIso.getTransmissionTimeDate() == null ? "" :  requestIso.getTransmissionTimeDate().getData(),
                requestIso.getVantivTransactionData() == null ? "" :  requestIso.getVantivTransactionData().getData(),
                getDefaultMerchantName(), getCardHiddenPan(), getYear(), ticket.getTotalTax(),
                requestIso.getTerminalId() == null ? "" :  requestIso.getTerminalId().getData(), null);
    }

    /**
     * The response code defaults to "ZY" when the response has none, while every other absent
     * field becomes an empty string.
     */
    protected TransactionResponseData getTransRespData() {
        return new TransactionResponseData(null,
                responseIso.getAddReqData() == null ? "" :  responseIso.getAddReqData().getData(),
                responseIso.getResponseCode() == null ? "ZY" :  responseIso.getResponseCode().getData(),
                responseIso.getAuthCode() == null ? "" :  responseIso.getAuthCode().getData(),
                responseIso.getLocalDate() == null ? "" :  responseIso.getLocalDate().getData(),
                responseIso.getLocalTime() == null ? "" :  responseIso.getLocalTime().getData(),
                responseIso.getSysTraceAuditNum() == null ? "" :  responseIso.getSysTraceAuditNum().getData(),
                responseIso.getTransmissionTimeDate() == null ? "" :  responseIso.getTransmissionTimeDate().getData(),
                responseIso.getTerminalId() == null ? "" :  responseIso.getTerminalId().getData(), null);
    }

    /**
     * Combines card network, chip indicator, merchant phone, chip data from the request, the raw
     * response, the merchant's address parts, application id, CVM and NFC device type in one
     * record with a null id.
     */
    protected TransactionAdditionalData getTransAdditionalData() {
        return new TransactionAdditionalData(null, getCardNetwork(), chipIndicator, getPhoneNumber(),
                getIntegratedCircuitData(), rawKICCResponse, defaultMerchantStreetAddress, defaultMerchantCity,
                defaultMerchantState, defaultMerchantCountry, applicationId, cvm, nfcDeviceType);
    }

    private String getYear() {
        // Read from the device clock when the record is built, not from the transaction's own date
        // fields.
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    private String getCardHiddenPan() {
        return this.cardHiddenPan;
    }

    private CardNetwork getCardNetwork() {
        return cardNetwork;
    }

    private String getPhoneNumber() {
        return defaultMerchantPhone;
    }

    private IntegratedCircuitData getIntegratedCircuitData() {
        // An absent chip-data field is wrapped as an empty string, so the result is never null.
        String circuitData = requestIso.getIntegratedCircuitData() == null ? "" :  requestIso.getIntegratedCircuitData().getData();
        return new IntegratedCircuitData(circuitData);
    }

    public long getDefaultMerchantId() {
        return defaultMerchantId;
    }

    private String getDefaultMerchantName() {
        return defaultMerchantName;
    }

    private boolean isDefaultMerchantInfoValid() {
        // A merchant id of 0, or a null name or phone, makes the whole use case invalid.
        return defaultMerchantId != 0 && defaultMerchantName != null && defaultMerchantPhone != null;
    }

    protected String prepareTransactionError() {
        // Returns null when the transaction counts as approved; any non-null return is the error
        // text to record.
        GatewayStatus gatewayStatus = veeaPayEntityHelper.readGatewayStatus(rawKICCResponse);
        ProcessorStatus processorStatus = veeaPayEntityHelper.readProcessorStatus(rawKICCResponse, cardType);
        // The processor status is consulted only when the aggregate status is SUCCESS. Any other
        // value yields the R07 status as the error.
        if (gatewayStatus.getAggregateStatus() == AppConstant.GatewayResp.SUCCESS) {
            // The comparison ignores case, so "Approved" and "APPROVED" both count; the processor
            // status string must be non-null.
            if (processorStatus.getStatus().equalsIgnoreCase("approved")) {
                return null;
            } else {
                // When the processor gives no usable message, for example an empty or
                // whitespace-only one, the gateway's R07 status is used instead.
                return StringUtils.isBlank(processorStatus.getMessage()) ? gatewayStatus.getR07Status()
                        : processorStatus.getMessage();
            }
        } else {
            return gatewayStatus.getR07Status();
        }
    }

    protected boolean isUseCaseEntityValid() {
        // Logs each check as true or false, separated by semicolons, in the order request,
        // response, merchant, ticket, card type, hidden PAN, network and phone, to show which
        // input was missing.
        Log.d(TAG, "" + (requestIso != null) + ";" + (responseIso != null) + ";" + isDefaultMerchantInfoValid() + ";" + (ticket != null) + ";" + (cardType != null)
                + ";" + (cardHiddenPan != null) + ";" + (cardNetwork != null)  + ";" + (defaultMerchantPhone != null));
        // Requires both ISO messages, valid merchant info, card type, network and phone.
        return requestIso != null
                && responseIso != null
                && isDefaultMerchantInfoValid()
                && cardType != null
                && cardNetwork != null
                && defaultMerchantPhone != null;
    }

    public List<TransactionStatusDetails> getTransactionStatusDetails(long timestamp,
                                                                      String errorMessage) {
        // Wraps one status-details entry in a fixed-size list. The timestamp and error message
        // come from the caller, and the type and original log id come from execute. A status of 2
        // gives AUTHORIZE_FAILED, while 7 gives a null status.
        return Arrays.asList(new TransactionStatusDetails(null, statusDetailsType,
                getStatusFromTransResp(status), originalTransactionLogId, errorMessage, timestamp,
                null));
    }

    // 0 means authorized, 1 to 4 are failure results; anything else has no status
    protected TransactionStatusDetails.Status getStatusFromTransResp(int status) {
        switch (status) {
            case 0:
                return TransactionStatusDetails.Status.AUTHORIZED;
            case 1:
            case 2:
            case 3:
            case 4:
                return TransactionStatusDetails.Status.AUTHORIZE_FAILED;
        }
        return null;
    }

    public boolean isWithReceipt() {
        return withReceipt;
    }

    /**
     * Changing the flag after execute does not affect the value already passed to payload.
     */
    public void setWithReceipt(boolean withReceipt) {
        this.withReceipt = withReceipt;
    }


}
