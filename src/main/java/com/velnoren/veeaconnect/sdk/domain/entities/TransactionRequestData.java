/*
 * Holds the fields of one transaction request as an immutable, serializable value: ids, amounts,
 * currency and entry codes, dates and times, merchant details, card and track data, processing
 * code, terminal and payment subtype. Nearly every field is a String kept exactly as supplied,
 * with no parsing, trimming or validation, so format rules belong to whoever builds or reads it.
 * The constructor's only logic replaces a null amount or tax amount with zero. Those two getters
 * therefore never return null, while every other reference field, including id, may be null.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class TransactionRequestData implements Serializable {

    /**
     * A boxed Long, so it may be null; unboxing the getter's result into a long throws
     * NullPointerException in that case.
     */
    private final Long id;
    private final String acquiringInstitutionIdCode;
    private final String additionalPOSData;
    private final String additionalRequestData;
    /**
     * Declared as Double but never null after construction, because the constructor defaults it.
     */
    private final Double amount;
    private final String currencyCode;
    private final String posEntryMode;
    /**
     * Fee is a String, not a number, unlike amount and taxAmount, so no null default or arithmetic
     * applies to it.
     */
    private final String fee;
    private final String localDate;
    private final String localTime;
    private final String merchantAddress;
    private final String merchantId;
    private final String merchantMccCode;
    private final String messageType;
    private final String posConCode;
    private final TransactionProcessingCode processingCode;
    private final String refNumber;
    private final String sysTraceNum;
    private final String trackII;
    private final String transmissionTimeDate;
    private final String vantivTransactionData;
    private final String merchantName;
    private final String cardMasked;
    private final String year;
    private final Double taxAmount;
    private final String terminalId;
    private final CitconPaymentSubtype citconPaymentSubtype;

    /**
     * Twenty-seven positional arguments, most of them String, so a swapped pair compiles and is
     * stored silently; follow the parameter order exactly.
     */
    public TransactionRequestData(Long id, String acquiringInstitutionIdCode, String additionalPOSData, String additionalRequestData,
                                  Double amount, String currencyCode, String posEntryMode, String fee, String localDate, String localTime,
                                  String merchantAddress, String merchantId, String merchantMccCode, String messageType, String posConCode,
                                  TransactionProcessingCode processingCode, String refNumber, String sysTraceNum, String trackII,
                                  String transmissionTimeDate, String vantivTransactionData, String merchantName, String cardMasked,
                                  String year, Double taxAmount, String terminalId, CitconPaymentSubtype citconPaymentSubtype) {
        this.id = id;
        this.acquiringInstitutionIdCode = acquiringInstitutionIdCode;
        this.additionalPOSData = additionalPOSData;
        this.additionalRequestData = additionalRequestData;
        // The ternary unboxes amount and widens 0 to double, so a null becomes 0.0 and any other
        // value is re-boxed unchanged; e.g. null gives getAmount() equal to 0.0.
        this.amount = (amount == null) ? 0 : amount;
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
        this.processingCode = processingCode;
        this.refNumber = refNumber;
        this.sysTraceNum = sysTraceNum;
        this.trackII = trackII;
        this.transmissionTimeDate = transmissionTimeDate;
        this.vantivTransactionData = vantivTransactionData;
        this.merchantName = merchantName;
        // cardMasked is kept as given; this class applies no masking of its own.
        this.cardMasked = cardMasked;
        this.year = year;
        // Same null-to-zero rule as amount, so a request without tax reports 0.0 rather than null.
        this.taxAmount = (taxAmount == null) ? 0 : taxAmount;
        this.terminalId = terminalId;
        // May be null; nothing here ties it to processingCode.
        this.citconPaymentSubtype = citconPaymentSubtype;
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
        return this.merchantName;
    }

    public String getCardMasked() {
        return this.cardMasked;
    }

    public String getYear() {
        return this.year;
    }

    public Double getTaxAmount() {
        return this.taxAmount;
    }

    public String getTerminalId() {
        return this.terminalId;
    }

    public CitconPaymentSubtype getCitconPaymentSubtype() {
        return this.citconPaymentSubtype;
    }
}
