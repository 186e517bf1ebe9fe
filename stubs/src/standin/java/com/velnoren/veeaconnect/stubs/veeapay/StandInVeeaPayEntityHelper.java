/*
 * Stand-in for the app's VeeaPayEntityHelper: reads the statuses out of the raw responses that
 * StandInVeeaPayEntityGateway writes (R07 gateway code, R38 response code, R51 EMV reply).
 */
package com.velnoren.veeaconnect.stubs.veeapay;

import com.velnoren.veeaconnect.sdk.domain.entities.CardProcessingMethod;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.AppConstant;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.EmvStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.GatewayStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.ProcessorStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;
import com.velnoren.veeaconnect.sdk.domain.helpers.VeeaPayEntityHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The processor status words it writes are "approved" and "declined", the words
 * CreateTransactionLogBaseUseCase.prepareTransactionError checks.
 */
public class StandInVeeaPayEntityHelper implements VeeaPayEntityHelper {
    static final String STATUS_APPROVED = "approved";
    static final String STATUS_DECLINED = "declined";

    @Override
    public GatewayStatus readGatewayStatus(String statusOrErrorDetails) {
        String r07 = field(statusOrErrorDetails, "R07");
        if (r07 == null) {
            return new GatewayStatus(AppConstant.GatewayResp.COMMERROR, null, "No gateway response");
        }
        if (StandInVeeaPayEntityGateway.GATEWAY_SUCCESS.equals(r07)) {
            return new GatewayStatus(AppConstant.GatewayResp.SUCCESS, r07, "Success");
        }
        return new GatewayStatus(AppConstant.GatewayResp.COMMERROR, r07, "Gateway error " + r07);
    }

    @Override
    public GatewayStatus createGatewayStatus(TransactionLog transactionLog) {
        return readGatewayStatus(transactionLog.getTransactionAdditionalData() == null ? null
                : transactionLog.getTransactionAdditionalData().getRawKICCResponse());
    }

    @Override
    public ProcessorStatus readProcessorStatus(String statusOrErrorDetails, PaymentType paymentType) {
        String r38 = field(statusOrErrorDetails, "R38");
        if (r38 == null) {
            return new ProcessorStatus(StandInVeeaPayEntityGateway.PROCESSOR_NAME, STATUS_DECLINED, null);
        }
        return new ProcessorStatus(StandInVeeaPayEntityGateway.PROCESSOR_NAME,
                StandInVeeaPayEntityGateway.APPROVED.equals(r38) ? STATUS_APPROVED : STATUS_DECLINED,
                StandInVeeaPayEntityGateway.responseMessage(r38));
    }

    @Override
    public EmvStatus readEmvStatus(String statusOrErrorDetails, PaymentType paymentType) {
        String r51 = field(statusOrErrorDetails, "R51");
        if (r51 == null) {
            return new EmvStatus(null);
        }
        boolean declined;
        try {
            declined = Util.PaymentParser.hasChipDeclined(statusOrErrorDetails);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return new EmvStatus(r51, declined ? STATUS_DECLINED : STATUS_APPROVED, declined ? "Declined by issuer" : null);
    }

    @Override
    public ProcessorStatus createProcessorStatus(String processorName, TransactionStatusDetails.Status status, String errorCode) {
        boolean approved = status != null && status != TransactionStatusDetails.Status.AUTHORIZE_FAILED;
        return new ProcessorStatus(processorName, approved ? STATUS_APPROVED : STATUS_DECLINED,
                errorCode == null ? null : StandInVeeaPayEntityGateway.responseMessage(errorCode));
    }

    @Override
    public List<String> readErrorsForProcessorStatus(String errorDetails, PaymentType paymentType) {
        List<String> errors = new ArrayList<>();
        String r38 = field(errorDetails, "R38");
        if (r38 != null && !StandInVeeaPayEntityGateway.APPROVED.equals(r38)) {
            errors.add(r38 + " " + StandInVeeaPayEntityGateway.responseMessage(r38));
        }
        return errors;
    }

    @Override
    public boolean isEmv(String emvCardNameTag) {
        return StringUtils.isNotBlank(emvCardNameTag);
    }

    @Override
    public CardProcessingMethod readCardProcessingMethod(boolean isEmv) {
        return isEmv ? CardProcessingMethod.EMV : CardProcessingMethod.MSR;
    }

    /**
     * The value of "KEY=value;" in the raw response, or null.
     */
    private static String field(String rawResponse, String key) {
        if (rawResponse == null) {
            return null;
        }
        int start = rawResponse.indexOf(key + "=");
        if (start < 0) {
            return null;
        }
        start += key.length() + 1;
        int end = rawResponse.indexOf(';', start);
        String value = end < 0 ? rawResponse.substring(start) : rawResponse.substring(start, end);
        return value.isEmpty() ? null : value;
    }
}
