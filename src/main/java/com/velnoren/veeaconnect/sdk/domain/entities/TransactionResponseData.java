/*
 * Holds the fields returned for one transaction: id, additional data, response and auth codes,
 * local date and time, trace number, transmission time, terminal and payment subtype. Values are
 * stored as given and read back through getters. Unlike the request type it substitutes no
 * defaults, so any field can be null.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class TransactionResponseData implements Serializable {

    /**
     * Boxed, so getId can return null; assigning that to a long throws NullPointerException.
     */
    private final Long id;
    private final String additionalRequestData;
    /**
     * responseCode and authCode are kept as raw strings; deciding what a code means is left to
     * callers.
     */
    private final String responseCode;
    private final String authCode;
    private final String localDate;
    private final String localTime;
    private final String sysTraceAuditNum;
    private final String transmissionTimeDate;
    private final String terminalId;
    private final CitconPaymentSubtype citconPaymentSubtype;

    /**
     * Ten positional arguments, eight of them String; the order must match exactly, since the
     * compiler cannot catch swaps among them.
     */
    public TransactionResponseData(Long id, String additionalRequestData, String responseCode, String authCode,
                                   String localDate, String localTime, String sysTraceAuditNum, String transmissionTimeDate,
                                   String terminalId, CitconPaymentSubtype citconPaymentSubtype) {
        this.id = id;
        this.additionalRequestData = additionalRequestData;
        this.responseCode = responseCode;
        this.authCode = authCode;
        this.localDate = localDate;
        this.localTime = localTime;
        this.sysTraceAuditNum = sysTraceAuditNum;
        this.transmissionTimeDate = transmissionTimeDate;
        this.terminalId = terminalId;
        this.citconPaymentSubtype = citconPaymentSubtype;
    }

    public Long getId() {
        return id;
    }

    public String getAdditionalRequestData() {
        return additionalRequestData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getLocalDate() {
        return localDate;
    }

    public String getLocalTime() {
        return localTime;
    }

    public String getSysTraceAuditNum() {
        return sysTraceAuditNum;
    }

    public String getTransmissionTimeDate() {
        return transmissionTimeDate;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public CitconPaymentSubtype getCitconPaymentSubtype() {
        return citconPaymentSubtype;
    }
}
