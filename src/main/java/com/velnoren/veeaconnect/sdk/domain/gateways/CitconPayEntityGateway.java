/*
 * Declares Citcon payment calls as RxJava types: pay, inquire and refund each emit one
 * TransactionLog, while sendReceipt only completes or fails.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.CitconPaymentSubtype;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;

import rx.Completable;
import rx.Single;

public interface CitconPayEntityGateway {

    Single<TransactionLog> pay(String authorization, PaymentCurrency currency, CitconPaymentSubtype subtype, long ticketId,  long veeaMerchantId);
    /**
     * The retry count is passed through to the implementation; this interface sets no range for
     * it.
     */
    Single<TransactionLog> inquire(long transactionLogId, long veeaMerchantId, int numberOfRetries);
    /**
     * Amount is a double here, and merchantId lacks the veea prefix that pay and inquire use.
     */
    Single<TransactionLog> refund(long transactionLogId, long merchantId, double amount);
    /**
     * Boxed Long, so null compiles here, while the other ids are primitive long.
     */
    Single<TransactionLog> getTransactionLogById(Long transactionLogId);
    Completable sendReceipt(String receiptId, ReceiptDelivery delivery);
}
