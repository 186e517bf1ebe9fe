/*
 * Response to a transaction status check. It pairs a ticket, read from the key ticket, with its
 * transaction log, read from the key transaction. Both getters return the JSON models unconverted,
 * and a caller that needs the domain Ticket calls ResponseTicket.toTicket.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.transactionlog.JsonTransactionLog;

@SuppressWarnings("unused")
public class ResponseCheckVeeaPayTransactionStatus {

    @SerializedName("ticket")
    private final ResponseTicket ticket;

    @SerializedName("transaction")
    private final JsonTransactionLog transactionLog;

    public ResponseCheckVeeaPayTransactionStatus(final ResponseTicket ticket, final JsonTransactionLog transactionLog) {
        this.ticket = ticket;
        this.transactionLog = transactionLog;
    }

    public ResponseTicket getJsonTicket() {
        return ticket;
    }

    public JsonTransactionLog getJsonTransactionLog() {
        return transactionLog;
    }
}
