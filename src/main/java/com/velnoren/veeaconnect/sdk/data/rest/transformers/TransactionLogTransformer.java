/*
 * Converts transaction logs in both directions between the domain entities and the JSON models
 * used by the REST layer. The outbound path starts at requestFromTransactionLog, which passes each
 * nested part to its own private helper. The inbound path starts at either toTransactionLogs
 * overload and runs through toTransactionLog and its matching to... helpers. Domain timestamps are
 * in milliseconds and JSON timestamps in seconds, so each timestamp is divided or multiplied by
 * MILLISECONDS_PER_SECOND when it crosses over. Inbound status details are also put into an order
 * that depends on the payment type.
 */
package com.velnoren.veeaconnect.sdk.data.rest.transformers;

import com.velnoren.veeaconnect.sdk.data.rest.models.TransactionLogsPaginatedResponse;
import com.velnoren.veeaconnect.sdk.data.rest.models.transactionlog.JsonTransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.CardNetwork;
import com.velnoren.veeaconnect.sdk.domain.entities.ChipIndicator;
import com.velnoren.veeaconnect.sdk.domain.entities.CitconPaymentSubtype;
import com.velnoren.veeaconnect.sdk.domain.entities.IntegratedCircuitData;
import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionAdditionalData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionRequestData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionResponseData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.card.CardholderVerificationMode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransactionLogTransformer {
	/**
	 * Scales between milliseconds and seconds. With integer timestamps the division truncates, so
	 * 1234567 ms goes out as 1234 and comes back as 1234000, losing the sub-second part.
	 */
	private static final int MILLISECONDS_PER_SECOND = 1000;

	/**
	 * Throwing here means even reflective construction fails, so the class is used only through
	 * its static conversions.
	 */
	private TransactionLogTransformer() {
		throw new UnsupportedOperationException("No instances.");
	}

	/**
	 * The helpers read the request, response, additional data and status-details list directly, so
	 * the caller must supply all of them non-null.
	 */
	public static JsonTransactionLog requestFromTransactionLog(TransactionLog transactionLog) {
		return new JsonTransactionLog(transactionLog.getId(),
				transactionLog.getVeeaMerchantId(),
				transactionLog.getTimestamp() / MILLISECONDS_PER_SECOND,
				fromTransactionRequestData(transactionLog.getTransactionRequestData()),
				fromTransactionResponseData(transactionLog.getTransactionResponseData()),
				transactionLog.getTransactionType().getStringValue(),
				fromTransactionAdditionalData(transactionLog.getTransactionAdditionalData()),
				fromTransactionStatusDetails(transactionLog.getStatusDetails()),
				transactionLog.getReceiptIds(), transactionLog.getVeeaTicketId());
	}

	/**
	 * Each request field goes to the JSON constructor by position, so the argument order must
	 * match it exactly. Amount and tax amount are sent as their String.valueOf text and the
	 * processing code as its string value. A missing Citcon subtype stays null instead of being
	 * converted.
	 */
	private static JsonTransactionLog.TransactionRequest fromTransactionRequestData(TransactionRequestData request) {
		return new JsonTransactionLog.TransactionRequest(request.getId(),
				request.getAcquiringInstitutionIdCode(),
				request.getAdditionalPOSData(),
				request.getAdditionalRequestData(),
				String.valueOf(request.getAmount()),
				request.getCurrencyCode(),
				request.getPosEntryMode(),
				request.getFee(),
				request.getLocalDate(),
				request.getLocalTime(),
				request.getMerchantAddress(),
				request.getMerchantId(),
				request.getMerchantMccCode(),
				request.getMessageType(),
				request.getPosConCode(),
				request.getProcessingCode().getStringVal(),
				request.getRefNumber(),
				request.getSysTraceNum(),
				request.getTrackII(),
				request.getTransmissionTimeDate(),
				request.getVantivTransactionData(),
				request.getMerchantName(),
				request.getCardMasked(),
				request.getYear(),
				String.valueOf(request.getTaxAmount()),
				request.getTerminalId(),
				request.getCitconPaymentSubtype() == null ? null : request.getCitconPaymentSubtype().getStringValue());
	}

	/**
	 * Uses the same positional mapping for the response. The Citcon subtype goes through the
	 * companion's toString only when it is present; otherwise null is sent.
	 */
	private static JsonTransactionLog.TransactionResponse fromTransactionResponseData(TransactionResponseData response) {
		return new JsonTransactionLog.TransactionResponse(response.getId(),
				response.getAdditionalRequestData(),
				response.getResponseCode(),
				response.getAuthCode(),
				response.getLocalDate(),
				response.getLocalTime(),
				response.getSysTraceAuditNum(),
				response.getTransmissionTimeDate(),
				response.getTerminalId(),
				response.getCitconPaymentSubtype() == null ? null : CitconPaymentSubtype.Companion.toString(response.getCitconPaymentSubtype())
		);
	}

	/**
	 * Card network, chip indicator and integrated circuit data are turned into their string forms,
	 * so all three must be non-null.
	 */
	private static JsonTransactionLog.AdditionalReceiptData fromTransactionAdditionalData(TransactionAdditionalData additionalData) {
		// A null verification mode is passed on as null; any other mode is sent as its int value.
		CardholderVerificationMode cvm = additionalData.getCardholderVerificationMode();
		return new JsonTransactionLog.AdditionalReceiptData(null, // the 'id' is left null here
				additionalData.getCardNetwork().getStringVal(),
				additionalData.getChipIndicator().getStringValue(),
				additionalData.getPhoneNumber(),
				additionalData.getIntegratedCircuitData().getTlvStringRepresentation(), // sent in TLV format
				additionalData.getRawKICCResponse(),
				additionalData.getMerchantStreetAddress(),
				additionalData.getMerchantCity(),
				additionalData.getMerchantState(),
				additionalData.getMerchantCountry(),
				additionalData.getApplicationId(),
				cvm == null ? null : cvm.getIntVal(),
				additionalData.getnfcDeviceType());
	}

	/**
	 * Pairs the response's total with the logs converted from this page.
	 */
	public static PaginatedList<TransactionLog> toTransactionLogs(TransactionLogsPaginatedResponse response) {
		return new PaginatedList<>(response.getTotal(), toTransactionLogs(response.getTransactionLogs()));

	}

	/**
	 * A null input gives an empty mutable list rather than null, and the input order is kept.
	 */
	public static List<TransactionLog> toTransactionLogs(List<JsonTransactionLog> logs) {
		List<TransactionLog> transactionLogs = new ArrayList<>();
		if (logs != null) {
			for (JsonTransactionLog jsonTransactionLog : logs) {
				transactionLogs.add(toTransactionLog(jsonTransactionLog));
			}
		}
		return transactionLogs;
	}

	public static TransactionLog toTransactionLog(JsonTransactionLog log) {
		// The payment type is parsed once because it is used twice: as the log's type and to
		// choose how the status details are sorted.
		PaymentType paymentType = PaymentType.fromString(log.getTransactionType());
		return new TransactionLog(log.getId(),
				log.getVeeaMerchantId(),
				log.getTimestamp() * MILLISECONDS_PER_SECOND,
				toTransactionRequestData(log.getTransactionRequest()),
				toTransactionResponseData(log.getTransactionResponse()),
				paymentType,
				toTransactionAdditionalData(log.getAdditionalData()),
				log.getReceipt(),
				log.getVeeaTicketId(),
				toStatusDetailsList(log.getStatusDetails(), paymentType)
		);
	}

	/**
	 * Converts the entries in input order. The list must be non-null because its size is used to
	 * size the result.
	 */
	private static List<JsonTransactionLog.StatusDetails> fromTransactionStatusDetails(List<TransactionStatusDetails> statusDetailsList) {
		List<JsonTransactionLog.StatusDetails> result = new ArrayList<>(statusDetailsList.size());
		for (TransactionStatusDetails statusDetails : statusDetailsList) {
			result.add(toJsonStatusDetails(statusDetails));
		}
		return result;
	}

	/**
	 * Type and status are sent as their int values and the timestamp in seconds.
	 */
	private static JsonTransactionLog.StatusDetails toJsonStatusDetails(TransactionStatusDetails statusDetails) {
		return new JsonTransactionLog.StatusDetails(statusDetails.getId(),
				statusDetails.getType().intVal(),
				statusDetails.getStatus().intVal(),
				statusDetails.getLinkedTransactionLogId(),
				statusDetails.getError(),
				statusDetails.getTimestamp() / MILLISECONDS_PER_SECOND,
				statusDetails.getEmafS3Url());
	}

	private static List<TransactionStatusDetails> toStatusDetailsList(List<JsonTransactionLog.StatusDetails> jsonStatusDetails,
																	  final PaymentType paymentType) {
		List<TransactionStatusDetails> result = new ArrayList<>(jsonStatusDetails.size());
		for (JsonTransactionLog.StatusDetails statusDetails : jsonStatusDetails) {
			result.add(toStatusDetails(statusDetails));
		}
		// Citcon logs put status details highest id first, so ids 3, 7, 5 become 7, 5, 3. Other
		// payment types sort by status int value, highest first, so statuses 1, 4, 2 become 4, 2,
		// 1. Collections.sort is stable, so entries with equal keys keep the server's order.
		if (paymentType == PaymentType.CITCON) {
			Collections.sort(result, (item1, item2) -> Long.signum(item2.getId() - item1.getId()));
		} else {
			Collections.sort(result, (item1, item2) -> Long.signum(item2.getStatus().intVal() - item1.getStatus().intVal()));
		}
		return result;
	}

	/**
	 * Reverses toJsonStatusDetails. The int codes become Type and Status values again, and the
	 * timestamp is scaled back to milliseconds.
	 */
	private static TransactionStatusDetails toStatusDetails(JsonTransactionLog.StatusDetails statusDetails) {
		return new TransactionStatusDetails(statusDetails.getId(),
				TransactionStatusDetails.Type.fromInt(statusDetails.getTransactionStatusType()),
				TransactionStatusDetails.Status.fromInt(statusDetails.getTransactionStatusStatus()),
				statusDetails.getLinkedTransactionLog(),
				statusDetails.getError(),
				statusDetails.getTimestamp() * MILLISECONDS_PER_SECOND,
				statusDetails.getEmafS3Url());
	}

	/**
	 * Reverses the outbound request mapping. The JSON getters have shorter names, so keep the
	 * argument positions aligned with the TransactionRequestData constructor. Amount and tax
	 * amount go through parseDouble, so null or blank text becomes 0.
	 */
	public static TransactionRequestData toTransactionRequestData(JsonTransactionLog.TransactionRequest request) {
		return new TransactionRequestData(request.getId(),
				request.getAcquireInstId(),
				request.getAddPOS(),
				request.getAddReqData(),
				parseDouble(request.getAmount()),
				request.getCurrencyCode(),
				request.getEntryMode(),
				request.getFee(),
				request.getLocalDate(),
				request.getLocalTime(),
				request.getMerchantAddress(),
				request.getMerchantId(),
				request.getMerchantType(),
				request.getMessageType(),
				request.getPosConCode(),
				Util.PaymentParser.toProcessingCode(request.getProcessingCode()),
				request.getRefNumber(),
				request.getSysTraceNum(),
				request.getTrackII(),
				request.getTransTimeDate(),
				request.getVantivTransData(),
				request.getMerchantName(),
				request.getCardMasked(),
				request.getYear(),
				parseDouble(request.getTaxAmount()),
				request.getTerminalId(),
				request.getCitconPaymentSubtype() == null ? null : CitconPaymentSubtype.Companion.fromString(request.getCitconPaymentSubtype()));
	}

	/**
	 * Mirrors fromTransactionResponseData. A missing Citcon subtype stays null instead of being
	 * parsed.
	 */
	public static TransactionResponseData toTransactionResponseData(JsonTransactionLog.TransactionResponse response) {
		return new TransactionResponseData(response.getId(),
				response.getAddReqData(),
				response.getResponseCode(),
				response.getAuthCode(),
				response.getLocalDate(),
				response.getLocalTime(),
				response.getSysTraceAuditNum(),
				response.getTransmissionTimeDate(),
				response.getTerminalId(),
				response.getCitconPaymentSubtype() == null ? null : CitconPaymentSubtype.Companion.fromString(response.getCitconPaymentSubtype())
		);
	}

	public static TransactionAdditionalData toTransactionAdditionalData(JsonTransactionLog.AdditionalReceiptData additionalData) {
		// Additional data is optional on input, so null here leaves it null in the domain log,
		// whereas the outbound path requires it.
		if (additionalData == null) {
			return null;
		}
		return new TransactionAdditionalData(additionalData.getId(),
				CardNetwork.fromString(additionalData.getCardNetworkName()),
				ChipIndicator.fromString(additionalData.getChipIndicator()),
				additionalData.getPhoneNumber(),
				new IntegratedCircuitData(additionalData.getIntegratedCircuitData()),
				additionalData.getRawKICCResponse(),
				additionalData.getMerchantStreetAddress(),
				additionalData.getMerchantCity(),
				additionalData.getMerchantState(),
				additionalData.getMerchantCountry(),
				additionalData.getApplicationId(),
				CardholderVerificationMode.fromIntVal(additionalData.getCardholderVerificationMode()),
				additionalData.getNfcDeviceType());

	}

	/**
	 * Null, empty or whitespace-only text gives 0, so " " gives 0.0. Other text is parsed as
	 * given, so "12.50" gives 12.5 and non-numeric text throws NumberFormatException.
	 */
	private static Double parseDouble(String string) {
		return string == null || string.trim().isEmpty() ? 0 : Double.parseDouble(string);
	}
}
