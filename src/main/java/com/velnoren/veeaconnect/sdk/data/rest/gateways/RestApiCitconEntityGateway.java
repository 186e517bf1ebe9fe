/*
 * Adapts the Citcon payment endpoints of RESTApiService to the domain gateway. Each method builds
 * a JSON request from domain values and passes the reply through the inherited errorIfMetaError,
 * so a server-flagged error becomes a Max2ApiError and feeds the shared unauthorized tracking. It
 * then maps the payload to a TransactionLog or, for receipts, drops it. Only inquire retries,
 * using the inherited exponentialBackoff.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.citcon.JsonInquireRequest;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.citcon.JsonPaymentRequest;
import com.velnoren.veeaconnect.sdk.data.rest.models.payments.citcon.JsonRefundRequest;
import com.velnoren.veeaconnect.sdk.data.rest.models.receipt.RequestSendReceipt;
import com.velnoren.veeaconnect.sdk.data.rest.transformers.TransactionLogTransformer;
import com.velnoren.veeaconnect.sdk.domain.entities.CitconPaymentSubtype;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;
import com.velnoren.veeaconnect.sdk.domain.gateways.CitconPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class RestApiCitconEntityGateway extends RestApiEntityGateway implements CitconPayEntityGateway {
    /**
     * Inquire retries up to three times, waiting 5^1, 5^2 and 5^3 seconds (5, 25 and 125). An
     * inquiry that keeps failing therefore waits about 155 seconds in total before the fourth
     * failure is passed on.
     */
    private final static int CITCON_INQUIRE_RETRY_COUNT = 3;
    private final static int CITCON_INQUIRE_RETRY_SECONDS = 5;

    @Inject
    public RestApiCitconEntityGateway(RESTApiService restApiService, UserInfoStore userInfoStore) {
        super(restApiService, userInfoStore);
    }

    @Override
    public Single<TransactionLog> pay(String barcode, PaymentCurrency currency, CitconPaymentSubtype paymentSubtype, long ticketId, long veeaMerchantId) {
        JsonPaymentRequest request = new JsonPaymentRequest(barcode, currency.name(), paymentSubtype.getStringValue(), ticketId, veeaMerchantId);
        return restApiService.citconPayment(request).
            flatMap(this::errorIfMetaError).
            map(response -> TransactionLogTransformer.toTransactionLog(response.getResponse().getTransactionLog()));
    }

    @Override
    public Single<TransactionLog> inquire(long transactionLogId, long veeaMerchantId, int numberOfRetries) {
        JsonInquireRequest request = new JsonInquireRequest(transactionLogId, veeaMerchantId, numberOfRetries);
        // The backoff sits after the meta check, so both call failures and server-flagged errors
        // are retried. Each flagged error passes through handleError again, so two unauthorized
        // replies in a row trigger the shared logout. numberOfRetries travels in the request body
        // and is separate from this client-side retry count.
        return restApiService.citconInquire(request).
            flatMap(this::errorIfMetaError).
            retryWhen(exponentialBackoff(CITCON_INQUIRE_RETRY_COUNT, CITCON_INQUIRE_RETRY_SECONDS, TimeUnit.SECONDS)).
            map(response -> TransactionLogTransformer.toTransactionLog(response.getResponse().getTransactionLog()));
    }

    @Override
    public Single<TransactionLog> refund(long transactionLogId, long merchantId, double amount) {
        JsonRefundRequest request = new JsonRefundRequest(transactionLogId, merchantId, amount, null, null );
        return restApiService.citconRefund(request).
                flatMap(this::errorIfMetaError).
                map(response -> TransactionLogTransformer.toTransactionLog(response.getResponse().getTransactionLog()));
    }

    @Override
    public Single<TransactionLog> getTransactionLogById(Long transactionLogId) {
        // Unlike pay, inquire and refund, this reply's payload is the transaction log itself
        // rather than a wrapper holding it.
        return restApiService.getTransactionLogByIdCitcon(transactionLogId).
                flatMap(this::errorIfMetaError).
                map(response -> TransactionLogTransformer.toTransactionLog(response.getResponse()));
    }

    @Override
    public Completable sendReceipt(String receiptId, ReceiptDelivery receiptDelivery) {
        // The delivery channel's string value is sent as the receipt type. The Completable carries
        // no data and completes once the reply passes the meta check.
        String receiptType = receiptDelivery.getChannel().getStringVal();
        String recipient = receiptDelivery.getRecipient();

        RequestSendReceipt req = new RequestSendReceipt(receiptId, receiptType, recipient);
        return restApiService.sendReceiptCitcon(req).flatMap(this::errorIfMetaError).toCompletable();
    }
}
