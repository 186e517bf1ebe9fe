/*
 * Stand-in for the card payment processor behind the app's VeeaPayEntityGateway: no network is
 * used. It answers each ISO request with a processor reply built from that request.
 */
package com.velnoren.veeaconnect.stubs.veeapay;

import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionProcessingCode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.AppConstant;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.GatewayStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentBundle;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.ProcessorStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOField;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;
import com.velnoren.veeaconnect.sdk.domain.exceptions.VeeaPayException;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.EmvDataParser;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;

import rx.Single;

/**
 * The reply is a raw response "VEEAPAY|R07=000;R26=...;R31=...;" (gateway code first, then the
 * R-fields the SDK's Util.PaymentParser reads) and the ISO response parsed from it. The request's
 * trace number, dates, times, terminal, merchant and data fields are echoed; R26 is the masked card
 * number, R37 an auth code computed from the request, R38 the response code: "03" for a request
 * without a merchant id (field 042), "13" for a missing or zero amount, "14" for a card number that
 * fails the Luhn check, else "00" (approved). A request with ICC data gets R51, the EMV reply
 * carrying the response code.
 */
public class StandInVeeaPayEntityGateway implements VeeaPayEntityGateway {
    public static final String PROCESSOR_NAME = "VeeaPay stand-in";
    public static final String GATEWAY_SUCCESS = "000";

    static final String APPROVED = "00";
    static final String INVALID_MERCHANT = "03";
    static final String INVALID_AMOUNT = "13";
    static final String INVALID_CARD_NUMBER = "14";

    /**
     * The word PaymentBundle's aggregate status checks (Util.PaymentParser.isProcessorApproved).
     */
    private static final String STATUS_APPROVE = "Approve";
    private static final String STATUS_DECLINE = "Decline";

    @Override
    public Single<PaymentBundle> transact(ISOTransactionInfo transactionInfo) {
        return Single.fromCallable(() -> {
            if (transactionInfo == null) {
                throw new VeeaPayException("No transaction info");
            }
            String rawResponse = buildRawResponse(transactionInfo);
            ISOTransactionInfo isoResponse = Util.PaymentParser.parseResponseToISO(rawResponse);
            String responseCode = isoResponse.getResponseCode().getData();
            return new PaymentBundle.Builder()
                    .setGatewayStatus(new GatewayStatus(AppConstant.GatewayResp.SUCCESS, GATEWAY_SUCCESS, "Success"))
                    .setProcessorStatus(new ProcessorStatus(PROCESSOR_NAME,
                            APPROVED.equals(responseCode) ? STATUS_APPROVE : STATUS_DECLINE,
                            responseMessage(responseCode)))
                    .setIsoRequest(transactionInfo)
                    .setIsoResponse(isoResponse)
                    .setRawResponse(rawResponse)
                    .setPaymentType(paymentType(transactionInfo))
                    .create();
        });
    }

    static String responseMessage(String responseCode) {
        switch (responseCode) {
            case APPROVED:
                return "APPROVED";
            case INVALID_MERCHANT:
                return "INVALID MERCHANT";
            case INVALID_AMOUNT:
                return "INVALID AMOUNT";
            case INVALID_CARD_NUMBER:
                return "INVALID CARD NUMBER";
            default:
                return "DECLINED";
        }
    }

    private static String buildRawResponse(ISOTransactionInfo request) {
        String cardNumber = cardNumber(request);
        String amount = data(request.getAmount());
        String responseCode;
        String merchantId = data(request.getMerchantId());
        if (merchantId == null || merchantId.trim().isEmpty()) {
            responseCode = INVALID_MERCHANT;
        } else if (amount == null || Util.StringConv.convertRawStringAmountToDouble(amount) <= 0) {
            responseCode = INVALID_AMOUNT;
        } else if (cardNumber != null && !passesLuhn(cardNumber)) {
            responseCode = INVALID_CARD_NUMBER;
        } else {
            responseCode = APPROVED;
        }

        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("R07", GATEWAY_SUCCESS);
        if (cardNumber != null) {
            fields.put("R26", mask(cardNumber));
        }
        fields.put("R31", data(request.getTransmissionTimeDate()));
        fields.put("R32", data(request.getSysTraceAuditNum()));
        fields.put("R33", data(request.getLocalTime()));
        fields.put("R34", data(request.getLocalDate()));
        if (APPROVED.equals(responseCode)) {
            fields.put("R37", authCode(request));
        }
        fields.put("R38", responseCode);
        fields.put("R39", data(request.getTerminalId()));
        fields.put("R40", data(request.getMerchantId()));
        fields.put("R43", data(request.getAddPOS()));
        fields.put("R45", data(request.getVantivTransactionData()));
        fields.put("R47", data(request.getAddReqData()));
        if (data(request.getIntegratedCircuitData()) != null) {
            // Marker, the length in bytes, then tag 8A's value: the response code in ASCII hex.
            String authorisationResponseCode = Hex.encodeHexString(responseCode.getBytes()).toUpperCase();
            fields.put("R51", "$19454D" + String.format("%04X", authorisationResponseCode.length() / 2) + authorisationResponseCode);
        }

        StringBuilder rawResponse = new StringBuilder("VEEAPAY|");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // A value that would break the key=value; format is left out.
            String value = field.getValue();
            if (value != null && !value.isEmpty() && !value.matches(".*[;=|].*")) {
                rawResponse.append(field.getKey()).append('=').append(value).append(';');
            }
        }
        return rawResponse.toString();
    }

    /**
     * An ISO field's text; an absent field, or one set to null (stored as "null"), gives null.
     */
    private static String data(ISOField<?> field) {
        return field == null || "null".equals(field.getData()) ? null : field.getData();
    }

    /**
     * The primary account number: from track II (up to its separator), else from tag 5A of the
     * ICC data. Null when the request carries neither.
     */
    private static String cardNumber(ISOTransactionInfo request) {
        String trackII = data(request.getTrackII());
        if (trackII != null && !trackII.isEmpty()) {
            return trackII.split("[=D]")[0];
        }
        String icc = data(request.getIntegratedCircuitData());
        if (icc != null && icc.length() > 10) {
            String pan = EmvDataParser.parseEmvData(icc).get("5A");
            if (pan != null) {
                return pan.replaceAll("F+$", "");
            }
        }
        return null;
    }

    private static boolean passesLuhn(String cardNumber) {
        if (!cardNumber.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNumber.length(); i++) {
            int digit = cardNumber.charAt(cardNumber.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static String mask(String cardNumber) {
        int shown = Math.min(4, cardNumber.length());
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < cardNumber.length() - shown; i++) {
            masked.append('X');
        }
        return masked.append(cardNumber.substring(cardNumber.length() - shown)).toString();
    }

    /**
     * Six digits from the trace number, amount and card number of the request.
     */
    private static String authCode(ISOTransactionInfo request) {
        String source = data(request.getSysTraceAuditNum()) + "/" + data(request.getAmount()) + "/" + cardNumber(request);
        return String.format(Locale.US, "%06d", Math.floorMod(source.hashCode(), 1000000));
    }

    /**
     * Credit or debit from the processing code; without one, from the request's credit flag.
     */
    private static PaymentType paymentType(ISOTransactionInfo request) {
        TransactionProcessingCode processingCode = Util.PaymentParser.toProcessingCode(data(request.getProcessingCode()));
        if (processingCode == null) {
            return request.isCreditEMD() ? PaymentType.CREDIT : PaymentType.DEBIT;
        }
        switch (processingCode) {
            case CREDIT_PURCHASE_OR_REVERSAL:
            case CREDIT_REFUND:
            case CREDIT_BALANCE_INQUIRIES:
                return PaymentType.CREDIT;
            default:
                return PaymentType.DEBIT;
        }
    }
}
