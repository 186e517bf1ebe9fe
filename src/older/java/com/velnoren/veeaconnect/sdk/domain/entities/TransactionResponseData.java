/*
 * Holds one transaction response as immutable strings: response and auth codes, local date and
 * time, trace number, transmission time and terminal id. Nothing is parsed or defaulted, so each
 * getter returns exactly what the constructor received, null included.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class TransactionResponseData implements Serializable {
    
    private final Long id;

	private final String additionalRequestData;
	/**
	 * Kept as a string, so any check against expected codes must be a string comparison.
	 */
	private final String responseCode;
	private final String authCode;
    private final String localDate;
    private final String localTime;
    private final String sysTraceAuditNum;
    private final String transmissionTimeDate;

    private final String terminalId;

    /**
     * Every parameter after id is a String taken by position, so swapping two, such as localDate
     * and localTime, compiles but mislabels the data.
     */
    public TransactionResponseData(Long id, String additionalRequestData,
                                   String responseCode, String authCode,
                                   String localDate, String localTime,
                                   String sysTraceAuditNum,
                                   String transmissionTimeDate, String terminalId) {

        this.id = id;
        this.additionalRequestData = additionalRequestData;
        this.responseCode = responseCode;
        this.authCode = authCode;
        this.localDate = localDate;
        this.localTime = localTime;
        this.sysTraceAuditNum = sysTraceAuditNum;
        this.transmissionTimeDate = transmissionTimeDate;
        this.terminalId = terminalId;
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
}
