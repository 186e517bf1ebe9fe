/*
 * Declares conversions from raw transaction data into status entities: gateway, processor and EMV
 * statuses are read from a status or error detail string or built from a transaction log or
 * explicit fields, and processor errors are listed from the same details.
 */
package com.velnoren.veeaconnect.sdk.domain.helpers;

import com.velnoren.veeaconnect.sdk.domain.entities.CardProcessingMethod;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.EmvStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.GatewayStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.ProcessorStatus;

import java.util.List;

public interface VeeaPayEntityHelper {

    GatewayStatus readGatewayStatus(String statusOrErrorDetails);

    GatewayStatus createGatewayStatus(TransactionLog transactionLog);

    /**
     * Processor and EMV reads, and the error list, take the payment type along with the detail
     * string.
     */
    ProcessorStatus readProcessorStatus(String statusOrErrorDetails, PaymentType paymentType);

    EmvStatus readEmvStatus(String statusOrErrorDetails, PaymentType paymentType);

    ProcessorStatus createProcessorStatus(String processorName, TransactionStatusDetails.Status status, String errorCode);

    List<String> readErrorsForProcessorStatus(String errorDetails, PaymentType paymentType);

    boolean isEmv(String emvCardNameTag);

    CardProcessingMethod readCardProcessingMethod(boolean isEmv);
}
