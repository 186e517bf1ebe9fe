package com.velnoren.veeaconnect.sdk.domain.entities;

import java.util.HashMap;

/**
 * What the refund screen works on: the transaction log to refund and its linked logs, keyed by id.
 */
public class RefundRequestData {

    private final TransactionLog transactionLog;
    private final HashMap<Long, TransactionLog> linkedTransactionLogs;

    public RefundRequestData(TransactionLog transactionLog, HashMap<Long, TransactionLog> linkedTransactionLogs) {
        this.transactionLog = transactionLog;
        this.linkedTransactionLogs = linkedTransactionLogs;
    }

    public TransactionLog getTransactionLog() {
        return transactionLog;
    }

    public HashMap<Long, TransactionLog> getLinkedTransactionLogs() {
        return linkedTransactionLogs;
    }
}
