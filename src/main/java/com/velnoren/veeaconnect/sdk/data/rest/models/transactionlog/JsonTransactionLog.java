/*
 * Holds one transaction log record as Gson maps it to and from JSON: a top-level record with
 * merchant, ticket and timestamp values, one request, one response, additional receipt data,
 * receipt lines and a list of status entries. Each nested static class mirrors one JSON object,
 * and the @SerializedName key, not the Java field name, decides which JSON property fills each
 * field. Fields are final and no code here validates or converts them, so values such as amount
 * and fee stay exactly as strings from the payload. When Gson builds these objects from JSON it
 * does not run the constructors shown, so the constructors matter only for objects built in code.
 * Getters return stored values unchanged, with getEmafS3Url the one exception.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.transactionlog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level record; its boxed Long fields stay null when the JSON omits their key, so callers must
 * null-check id, veeaMerchantId, timestamp and veeaTicketId before unboxing them.
 */
public class JsonTransactionLog {
	@SerializedName("id")
	private final Long id;
	@SerializedName("veeaMerchantId")
	private final Long veeaMerchantId;
	/**
	 * The JSON key is "veeaTicket" while the field and getter say ticket id; changing the key text
	 * stops the field from being filled, while renaming the Java field does not.
	 */
	@SerializedName("veeaTicket")
	private final Long veeaTicketId; // Nullable
	@SerializedName("timestamp")
	private final Long timestamp;
	/**
	 * The "request" and "response" keys fill the nested TransactionRequest and TransactionResponse
	 * objects; a missing object leaves its field null.
	 */
	@SerializedName("request")
	private final TransactionRequest transactionRequest;
	@SerializedName("response")
	private final TransactionResponse transactionResponse;
	@SerializedName("transactionType")
	private final String transactionType;
	/**
	 * The key "additionalReceiptData" fills the field named additionalData.
	 */
	@SerializedName("additionalReceiptData")
	private final AdditionalReceiptData additionalData;
	/**
	 * Receipt lines keep their JSON array order; an absent key gives null, not an empty list.
	 */
	@SerializedName("receipt")
	private final List<String> receipt;
	@SerializedName("statusDetails")
	private final List<StatusDetails> statusDetails;


	/**
	 * Request side of the transaction; every value except id is kept as the raw JSON string, so
	 * amounts, fee, tax, dates and times are neither parsed nor range-checked here.
	 */
	public static class TransactionRequest {
		@SerializedName("id")
		private final Long id;
		@SerializedName("acquireInstId")
		private final String acquireInstId;
		@SerializedName("addPOS")
		private final String addPOS;
		@SerializedName("addReqData")
		private final String addReqData;
		@SerializedName("amount")
		private final String amount;
		@SerializedName("currencyCode")
		private final String currencyCode;
		@SerializedName("entryMode")
		private final String entryMode;
		@SerializedName("fee")
		private final String fee;
		@SerializedName("localDate")
		private final String localDate;
		@SerializedName("localTime")
		private final String localTime;
		@SerializedName("merchantAddress")
		private final String merchantAddress;
		@SerializedName("merchantId")
		private final String merchantId;
		@SerializedName("merchantType")
		private final String merchantType;
		@SerializedName("messageType")
		private final String messageType;
		@SerializedName("posConCode")
		private final String posConCode;
		@SerializedName("processingCode")
		private final String processingCode;
		/**
		 * Gson matches only the exact key text "retrievalRrefNum", so changing its spelling stops
		 * refNumber from being filled.
		 */
		@SerializedName("retrievalRrefNum")
		private final String refNumber;
		/**
		 * Short Java names differ from their keys here: sysTraceNum reads "sysTraceAuditNum" and
		 * transTimeDate reads "transmissionTimeDate".
		 */
		@SerializedName("sysTraceAuditNum")
		private final String sysTraceNum;
		@SerializedName("trackII")
		private final String trackII;
		@SerializedName("transmissionTimeDate")
		private final String transTimeDate;
		@SerializedName("vantivTransactionData")
		private final String vantivTransData;
		@SerializedName("merchantName")
		private final String merchantName;
		/**
		 * Stored exactly as received; this class applies no masking of its own.
		 */
		@SerializedName("cardMasked")
		private final String cardMasked;
		@SerializedName("year")
		private final String year;
		/**
		 * The key "totalTaxAmount" fills the field named taxAmount.
		 */
		@SerializedName("totalTaxAmount")
		private final String taxAmount;
		@SerializedName("terminalId")
		private final String terminalId;
		@SerializedName("citconPaymentType")
		private final String citconPaymentSubtype;

		/**
		 * Parameters are positional, and all 26 after id are Strings, so swapping two arguments in
		 * a call still compiles; their order follows the field declarations.
		 */
		public TransactionRequest(Long id, String acquireInstId, String addPOS, String addReqData, String amount,
		                          String currencyCode, String entryMode, String fee, String localDate,
		                          String localTime, String merchantAddress, String merchantId, String merchantType,
		                          String messageType, String posConCode, String processingCode, String refNumber,
		                          String sysTraceNum, String trackII, String transTimeDate, String vantivTransData,
		                          String merchantName, String cardMasked, String year, String taxAmount,
		                          String terminalId, String citconPaymentSubtype) {
			this.id = id;
			this.acquireInstId = acquireInstId;
			this.addPOS = addPOS;
			this.addReqData = addReqData;
			this.amount = amount;
			this.currencyCode = currencyCode;
			this.entryMode = entryMode;
			this.fee = fee;
			this.localDate = localDate;
			this.localTime = localTime;
			this.merchantAddress = merchantAddress;
			this.merchantId = merchantId;
			this.merchantType = merchantType;
			this.messageType = messageType;
			this.posConCode = posConCode;
			this.processingCode = processingCode;
			this.refNumber = refNumber;
			this.sysTraceNum = sysTraceNum;
			this.trackII = trackII;
			this.transTimeDate = transTimeDate;
			this.vantivTransData = vantivTransData;
			this.merchantName = merchantName;
			this.cardMasked = cardMasked;
			this.year = year;
			this.taxAmount = taxAmount;
			this.terminalId = terminalId;
			this.citconPaymentSubtype = citconPaymentSubtype;
		}

		/**
		 * Getters in this class return the stored values unchanged, null included.
		 */
		public Long getId() {
			return id;
		}

		public String getAcquireInstId() {
			return acquireInstId;
		}

		public String getAddPOS() {
			return addPOS;
		}

		public String getAddReqData() {
			return addReqData;
		}

		public String getAmount() {
			return amount;
		}

		public String getCurrencyCode() {
			return currencyCode;
		}

		public String getEntryMode() {
			return entryMode;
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

		public String getMerchantType() {
			return merchantType;
		}

		public String getMessageType() {
			return messageType;
		}

		public String getPosConCode() {
			return posConCode;
		}

		public String getProcessingCode() {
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

		public String getTransTimeDate() {
			return transTimeDate;
		}

		public String getVantivTransData() {
			return vantivTransData;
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

		public String getTaxAmount() {
			return taxAmount;
		}

		public String getTerminalId() {
			return terminalId;
		}

		public String getCitconPaymentSubtype() {
			return citconPaymentSubtype;
		}
	}

	/**
	 * Response side; it has its own addReqData, localDate, localTime, trace number, transmission
	 * time and terminal id fields, which are never compared with the request's values.
	 */
	public static class TransactionResponse {
		@SerializedName("id")
		private final Long id;
		@SerializedName("addReqData")
		private final String addReqData;
		@SerializedName("responseCode")
		private final String responseCode;
		@SerializedName("authCode")
		private final String authCode;
		@SerializedName("localDate")
		private final String localDate;
		@SerializedName("localTime")
		private final String localTime;
		@SerializedName("sysTraceAuditNum")
		private final String sysTraceAuditNum;
		@SerializedName("transmissionTimeDate")
		private final String transmissionTimeDate;
		@SerializedName("terminalId")
		private final String terminalId;
		@SerializedName("citconPaymentType")
		private final String citconPaymentSubtype;

		/**
		 * Assigning addReqData before id in the body has no effect; only the parameter order
		 * matters to callers.
		 */
		public TransactionResponse(Long id, String addReqData, String responseCode,
		                           String authCode, String localDate,
		                           String localTime, String sysTraceAuditNum,
		                           String transmissionTimeDate, String terminalId,
		                           String citconPaymentSubtype) {
			this.addReqData = addReqData;
			this.id = id;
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

		public String getAddReqData() {
			return addReqData;
		}

		public String getTerminalId() {
			return terminalId;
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

		public String getCitconPaymentSubtype() {
			return citconPaymentSubtype;
		}
	}

	/**
	 * Additional receipt data; cardholderVerificationMode is its one Integer, and being boxed, a
	 * missing "cvm" key leaves it null rather than 0.
	 */
	public static class AdditionalReceiptData {
		@SerializedName("id")
		private final Long id;
		@SerializedName("cardNetworkName")
		private final String cardNetworkName;
		@SerializedName("chipIndicator")
		private final String chipIndicator;
		@SerializedName("phoneNumber")
		private final String phoneNumber;
		/**
		 * The keys "rawResponseStringKICC" and, below, "merchantStAdd" fill rawKICCResponse and
		 * merchantStreetAddress.
		 */
		@SerializedName("rawResponseStringKICC")
		private final String rawKICCResponse;
		@SerializedName("merchantStAdd")
		private final String merchantStreetAddress;
		@SerializedName("merchantCity")
		private final String merchantCity;
		@SerializedName("merchantState")
		private final String merchantState;
		@SerializedName("merchantCountry")
		private final String merchantCountry;
		@SerializedName("integratedCircuitData")
		private final String integratedCircuitData;
		@SerializedName("applicationId")
		private final String applicationId;
		@SerializedName("cvm")
		private final Integer cardholderVerificationMode;
		@SerializedName("nfcDeviceType")
		private final String nfcDeviceType;

		/**
		 * Parameter order differs from field order: integratedCircuitData comes before
		 * rawKICCResponse, and both are Strings, so a swapped call still compiles.
		 */
		public AdditionalReceiptData(Long id, String cardNetworkName,
		                             String chipIndicator, String phoneNumber,
		                             String integratedCircuitData, String rawKICCResponse,
		                             String merchantStreetAddress, String merchantCity, String merchantState,
		                             String merchantCountry, String applicationId,
		                             Integer cardholderVerificationMode, String nfcDeviceType) {
			this.id = id;
			this.cardNetworkName = cardNetworkName;
			this.chipIndicator = chipIndicator;
			this.phoneNumber = phoneNumber;
			this.integratedCircuitData = integratedCircuitData;
			this.rawKICCResponse = rawKICCResponse;
			this.merchantStreetAddress = merchantStreetAddress;
			this.merchantCity = merchantCity;
			this.merchantState = merchantState;
			this.merchantCountry = merchantCountry;
			this.applicationId = applicationId;
			this.cardholderVerificationMode = cardholderVerificationMode;
			this.nfcDeviceType = nfcDeviceType;
		}

		public Long getId() {
			return id;
		}

		public String getCardNetworkName() {
			return cardNetworkName;
		}

		public String getChipIndicator() {
			return chipIndicator;
		}

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public String getIntegratedCircuitData() {
			return integratedCircuitData;
		}

		public String getRawKICCResponse() {
			return rawKICCResponse;
		}

		public String getMerchantStreetAddress() {
			return merchantStreetAddress;
		}

		public String getMerchantCity() {
			return merchantCity;
		}

		public String getMerchantState() {
			return merchantState;
		}

		public String getMerchantCountry() {
			return merchantCountry;
		}

		public String getApplicationId() {
			return applicationId;
		}

		public String getNfcDeviceType() {
			return nfcDeviceType;
		}

		public Integer getCardholderVerificationMode() {
			return cardholderVerificationMode;
		}
	}

	/**
	 * One status entry; its int and long fields are primitives, so Gson leaves them at 0 when
	 * their key is missing or null, unlike the boxed id and linkedTransactionLog.
	 */
	public static class StatusDetails {
		@SerializedName("id")
		private final Long id;
		@SerializedName("transactionStatusType")
		private final int transactionStatusType;
		@SerializedName("transactionStatusStatus")
		private final int transactionStatusStatus;
		/**
		 * Holds a Long value, not a nested log object; null when absent.
		 */
		@SerializedName("linkedTransactionLog")
		private final Long linkedTransactionLog;
		@SerializedName("error")
		private final String error;
		/**
		 * A primitive long, unlike the boxed Long timestamp on the top-level record.
		 */
		@SerializedName("timestamp")
		private final long timestamp;
		@SerializedName("emafS3Url")
		private final String emafS3Url;


		/**
		 * Parameters follow field order; transactionStatusType and transactionStatusStatus are
		 * both int, so swapping them still compiles.
		 */
		public StatusDetails(Long id, int transactionStatusType, int transactionStatusStatus, Long linkedTransactionLog, String error, long timestamp, String emafS3Url) {
			this.id = id;
			this.transactionStatusType = transactionStatusType;
			this.transactionStatusStatus = transactionStatusStatus;
			this.linkedTransactionLog = linkedTransactionLog;
			this.error = error;
			this.timestamp = timestamp;
			this.emafS3Url = emafS3Url;
		}

		public Long getId() {
			return id;
		}

		public int getTransactionStatusType() {
			return transactionStatusType;
		}

		public int getTransactionStatusStatus() {
			return transactionStatusStatus;
		}

		public Long getLinkedTransactionLog() {
			return linkedTransactionLog;
		}

		public String getError() {
			return error;
		}

		public long getTimestamp() {
			return timestamp;
		}

		/**
		 * The only getter that substitutes a value: a null emafS3Url comes back as an empty
		 * string, so callers cannot tell an absent value from an empty one.
		 */
		public String getEmafS3Url() {
			if( emafS3Url == null) return "";
			return emafS3Url;
		}
	}

	/**
	 * Parameter order differs from field order: timestamp comes third, statusDetails precedes
	 * receipt and veeaTicketId is last; id, veeaMerchantId, timestamp and veeaTicketId are all
	 * Long, so mixing them up still compiles.
	 */
	public JsonTransactionLog(Long id, Long veeaMerchantId, Long timestamp, TransactionRequest transactionRequest, TransactionResponse transactionResponse, String transactionType, AdditionalReceiptData additionalData, List<StatusDetails> statusDetails, List<String> receipt, Long veeaTicketId) {
		this.id = id;
		this.veeaMerchantId = veeaMerchantId;
		this.timestamp = timestamp;
		this.transactionRequest = transactionRequest;
		this.transactionResponse = transactionResponse;
		this.transactionType = transactionType;
		this.additionalData = additionalData;
		// Both lists are stored by reference without copying, so later changes to the caller's
		// list show up in this record.
		this.statusDetails = statusDetails;
		this.receipt = receipt;
		this.veeaTicketId = veeaTicketId;
	}

	public Long getId() {
		return id;
	}

	public Long getVeeaMerchantId() {
		return veeaMerchantId;
	}

	public Long getVeeaTicketId() {
		return veeaTicketId;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public TransactionRequest getTransactionRequest() {
		return transactionRequest;
	}

	public TransactionResponse getTransactionResponse() {
		return transactionResponse;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public AdditionalReceiptData getAdditionalData() {
		return additionalData;
	}

	/**
	 * Returns the stored list itself, or null, so a caller who edits it changes this record even
	 * though the field is final.
	 */
	public List<StatusDetails> getStatusDetails() {
		return statusDetails;
	}

	public List<String> getReceipt() {
		return receipt;
	}
}
