package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.CitconPaymentSubtype;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;

import rx.Completable;
import rx.Single;

public interface CitconPayEntityGateway {

    Single<TransactionLog> pay(String authorization, PaymentCurrency currency, CitconPaymentSubtype subtype, long checkoutId,  long amount);
    Single<TransactionLog> inquire(long checkoutId, long transactionId, int maxRetry);
    /**
     * Takes both a long amount and a double percentage; this signature does not say how they
     * combine.
     */
    Single<TransactionLog> refund(long checkoutId, long amount, double percentage);
    /**
     * Boxed Long, so null compiles here, while the other ids are primitive long.
     */
    Single<TransactionLog> getTransactionLogById(Long checkoutId);
    Completable sendReceipt(String receiptId, ReceiptDelivery delivery);
}
