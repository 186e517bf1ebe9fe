/*
 * Gson-mapped holder pairing a list of transaction logs with an integer total; the total is read
 * from its own key, so it can differ from the list's size.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.transactionlog.JsonTransactionLog;

import java.util.List;

public class TransactionLogsPaginatedResponse {
    @SerializedName("total")
    private final int total;
    @SerializedName("transactionLogs")
    private final List<JsonTransactionLog> transactionLogs;

    public TransactionLogsPaginatedResponse(int total, List<JsonTransactionLog> transactionLogs) {
        this.total = total;
        this.transactionLogs = transactionLogs;
    }

    public int getTotal() {
        return total;
    }

    public List<JsonTransactionLog> getTransactionLogs() {
        return transactionLogs;
    }
}
