/*
 * Builds a reversal request from an earlier request and, when given, its response. The constructor
 * first carries over the original request's fields and the response's auth and response codes. It
 * then sets a fresh message type, transmission time and trace number, and refreshes merchant and
 * terminal data. The original message type, trace number, transmission time and acquirer ID are
 * packed into an OriginalMessage.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.requests;

import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.MerchantData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.MessageType;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.OriginalMessage;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.SysTraceAuditNum;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TerminalId;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TransmissionTimeDate;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.VantivTransactionData;

public class ReversalISOTransactionInfo extends ISOTransactionInfo {

    /**
     * orgRequest must carry a trace audit number, because it is read for both the Vantiv data and
     * the original message. orgResponse may be null.
     */
    public ReversalISOTransactionInfo(final ISOTransactionInfo orgRequest,
                                      final ISOTransactionInfo orgResponse,
                                      final MerchantData merchantData,
                                      final TerminalId terminalId,
                                      final PaymentType origPaymentType) {
        copyISOToReversal(orgRequest, orgResponse, merchantData, origPaymentType);
        populateAdditionalData(merchantData, terminalId);
    }

    private void copyISOToReversal(final ISOTransactionInfo orgRequest, final ISOTransactionInfo orgResponse,
                                   final MerchantData merchantData,
                                   final PaymentType origPaymentType) {
        setProcessingCode(orgRequest.getProcessingCode());
        setAmount(orgRequest.getAmount());
        setTrackII(orgRequest.getTrackII());
        setLocalDate(orgRequest.getLocalDate());
        setLocalTime(orgRequest.getLocalTime());
        setEntryMode(orgRequest.getEntryMode());
        if (orgRequest.getCardSequenceNumber() != null) {
            setCardSequenceNumber(orgRequest.getCardSequenceNumber());
        }
        setPosConCode(orgRequest.getPosConCode());
        setFee(orgRequest.getFee());
        setAcquireInstId(orgRequest.getAcquireInstId());
        setTrackII(orgRequest.getTrackII());
        setRetrievalRrefNum(orgRequest.getRetrievalRrefNum());
        // With a null response, or null codes inside it, the auth and response codes stay unset.
        if (orgResponse != null) {
            if (orgResponse.getAuthCode() != null) {
                setAuthCode(orgResponse.getAuthCode());
            }
            if (orgResponse.getResponseCode() != null) {
                setResponseCode(orgResponse.getResponseCode());
            }
        }
        // The merchant ID is looked up for the original payment type. A debit original therefore
        // uses the DEBIT ID, matching the debit purchase request.
        setMerchantId(merchantData.getMerchantID( origPaymentType));
        setCurrencyCode(orgRequest.getCurrencyCode());
        setIntegratedCircuitData(orgRequest.getIntegratedCircuitData());
        setAddPOS(orgRequest.getAddPOS());
        // The Vantiv data is built from the original request's trace audit number data rather than
        // a new unique transaction number.
        setVantivTransactionData(new VantivTransactionData(orgRequest.getSysTraceAuditNum().getData())); // reuse
        setRevReasonCode(orgRequest.getRevReasonCode());

        // These values come from orgRequest, not from this object, so the fresh time and trace
        // number set later do not change the original message.
        setOrgMessage(new OriginalMessage(orgRequest.getMessageType(),
                orgRequest.getSysTraceAuditNum(),
                orgRequest.getTransmissionTimeDate(),
                orgRequest.getAcquireInstId()));

        setAddReqData(orgRequest.getAddReqData()); // reuse addreqdata
    }

    private void populateAdditionalData(final MerchantData merchantData, final TerminalId terminalId) {

        setMessageType(new MessageType());
        getMessageType().setMessageType(MessageType.REVERSALS);

        setTransmissionTimeDate(new TransmissionTimeDate());
        // The current date and time must be set before the trace number is created, because
        // SysTraceAuditNum is built from this transmission time.
        getTransmissionTimeDate().setCurrentDateAndTime(); // new time

        setSysTraceAuditNum(new SysTraceAuditNum(getTransmissionTimeDate())); // new traceauditno

        setMerchantType(merchantData.getMerchantMccCode());
        setTerminalId(terminalId);

        setMerchantAddress(merchantData.getMerchantAddress());
        setMerchantName(merchantData.getMerchantBusinessName());


    }
}
