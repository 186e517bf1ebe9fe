/*
 * Carries the fields of one outgoing payment request, mostly as raw strings, plus a processing
 * code and two amounts. Values are stored once and read back through getters. Only amount and
 * taxAmount are normalized, so those two getters never return null while every other field may. No
 * formatting or parsing happens here, so dates, times, codes and track data keep whatever string
 * form the caller supplied.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class TransactionRequestData implements Serializable {
    
    /**
     * Boxed Long; null is accepted and returned unchanged.
     */
    private final Long id;

    private final String acquiringInstitutionIdCode;
	private final String transmissionTimeDate;
	private final String sysTraceNum;
	private final String refNumber;
	private final String messageType;
	private final String additionalPOSData;
	private final String merchantMccCode;
	private final String currencyCode;
	private final Double amount;
	private final String merchantId;
	private final String terminalId;
	private final String trackII;
	private final String posEntryMode;
	private final String posConCode;
	private final String additionalRequestData;
	private final String fee;
	private final String localDate;
	private final String localTime;
	private final String merchantAddress;
	private final String vantivTransactionData;
    private final TransactionProcessingCode processingCode;
	private final String merchantName;
    private final String cardMasked;
    private final String year;

    private final Double taxAmount;

	/**
	 * Parameter order differs from field order and most parameters are Strings, so a misplaced
	 * argument compiles silently. Match callers to this signature, where terminalId comes last and
	 * processingCode sits between posConCode and refNumber.
	 */
	public TransactionRequestData(Long id, String acquiringInstitutionIdCode,
								  String additionalPOSData, String additionalRequestData, Double amount,
								  String currencyCode, String posEntryMode, String fee, String localDate,
								  String localTime, String merchantAddress, String merchantId,
								  String merchantMccCode, String messageType, String posConCode,
								  TransactionProcessingCode processingCode, String refNumber, String sysTraceNum,
								  String trackII, String transmissionTimeDate, String vantivTransactionData,
								  String merchantName, String cardMasked, String year, Double taxAmount,
								  String terminalId) {
		this.id = id;
		this.acquiringInstitutionIdCode = acquiringInstitutionIdCode;
		this.additionalPOSData = additionalPOSData;
		this.additionalRequestData = additionalRequestData;
		// A missing amount becomes 0.0, so a request built with null reads back as zero. After
		// construction, an absent amount cannot be told apart from a zero one.
		this.amount = (amount == null) ? 0.0 : amount;
		this.currencyCode = currencyCode;
		this.posEntryMode = posEntryMode;
		this.fee = fee;
		this.localDate = localDate;
		this.localTime = localTime;
		this.merchantAddress = merchantAddress;
		this.merchantId = merchantId;
		this.merchantMccCode = merchantMccCode;
		this.messageType = messageType;
		this.posConCode = posConCode;
        // Unlike the amounts, this is not defaulted; null stays null.
        this.processingCode = processingCode;
		this.refNumber = refNumber;
		this.sysTraceNum = sysTraceNum;
		this.trackII = trackII;
		this.transmissionTimeDate = transmissionTimeDate;
		this.vantivTransactionData = vantivTransactionData;
		this.merchantName = merchantName;
		this.cardMasked = cardMasked;
		this.year = year;
		// Same rule as amount: null becomes 0.0. For example, taxAmount null with amount 12.5
		// reads back as 12.5 and 0.0.
		this.taxAmount = (taxAmount == null) ? 0.0 : taxAmount;
		this.terminalId = terminalId;
    }

	public Long getId() {
		return id;
	}

	public String getAcquiringInstitutionIdCode() {
		return acquiringInstitutionIdCode;
	}

	public String getAdditionalPOSData() {
		return additionalPOSData;
	}

	public String getAdditionalRequestData() {
		return additionalRequestData;
	}

	/**
	 * Returns a boxed Double that is never null because of the constructor default.
	 */
	public Double getAmount() {
		return amount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getPosEntryMode() {
		return posEntryMode;
	}

	public String getFee() {
		return fee;
	}

	public String getLocalDate() {
		return localDate;
	}

	public String getLocalTime() {
		return localTime;
	}

	public String getMerchantAddress() {
		return merchantAddress;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getMerchantMccCode() {
		return merchantMccCode;
	}

	public String getMessageType() {
		return messageType;
	}

	public String getPosConCode() {
		return posConCode;
	}

	public TransactionProcessingCode getProcessingCode() {
		return processingCode;
	}

	public String getRefNumber() {
		return refNumber;
	}

	public String getSysTraceNum() {
		return sysTraceNum;
	}

	public String getTrackII() {
		return trackII;
	}

	public String getTransmissionTimeDate() {
		return transmissionTimeDate;
	}

	public String getVantivTransactionData() {
		return vantivTransactionData;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getCardMasked() {
		return cardMasked;
	}

    public String getYear() {
        return year;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
