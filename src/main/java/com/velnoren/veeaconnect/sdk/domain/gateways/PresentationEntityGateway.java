/*
 * Declares UI entry points for authentication, payment, passcode change, refund and
 * transaction-log selection. Every method returns void, so no result or failure comes back through
 * this interface.
 */
package com.velnoren.veeaconnect.sdk.domain.gateways;

import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;

import java.util.HashMap;

public interface PresentationEntityGateway {

    void startAuthentication();
    void startPayment(Ticket ticket);
    void startPaymentDirect(Ticket ticket);
    void startPasscodeChange();
    /**
     * Takes the log to refund, together with a HashMap of linked logs keyed by Long.
     */
    void startTransactionRefund(TransactionLog transactionLog, HashMap<Long, TransactionLog> linkedTransactions);
    void selectTransactionLog();
}
