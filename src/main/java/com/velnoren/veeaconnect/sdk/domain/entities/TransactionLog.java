/*
 * Bundles one transaction's request, response, additional data, receipt ids and status history
 * under a merchant id and a ticket id, together with a timestamp. The second constructor builds a
 * record without an id by passing null to the first. isReversed reads the status history and
 * reports whether any entry is a reversal that reached REVERSED status. The lists are stored by
 * reference, so a caller who keeps and changes them changes this log too.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.List;

public class TransactionLog implements Serializable {

    /**
     * Null when the record is built through the constructor that omits the id.
     */
    private final Long id;
    private final long veeaMerchantId;
    private final long timestamp;
    private final TransactionRequestData transactionRequestData;
    private final TransactionResponseData transactionResponseData;
    private final PaymentType transactionType;
    private final TransactionAdditionalData transactionAdditionalData;
    private final List<String> receiptIds;
    private final List<TransactionStatusDetails> statusDetails;
    private final long veeaTicketId;

    public TransactionLog(Long id, long veeaMerchantId, long timestamp, TransactionRequestData transactionRequestData,
                          TransactionResponseData transactionResponseData, PaymentType transactionType,
                          TransactionAdditionalData transactionAdditionalData, List<String> receiptIds,
                          long veeaTicketId, List<TransactionStatusDetails> statusDetails) {
        this.id = id;
        this.veeaMerchantId = veeaMerchantId;
        this.timestamp = timestamp;
        this.transactionRequestData = transactionRequestData;
        this.transactionResponseData = transactionResponseData;
        this.transactionType = transactionType;
        this.transactionAdditionalData = transactionAdditionalData;
        this.receiptIds = receiptIds;
        this.veeaTicketId = veeaTicketId;
        this.statusDetails = statusDetails;
    }

    /**
     * veeaMerchantId and veeaTicketId are Long here but are unboxed into long fields, so passing
     * null for either throws NullPointerException.
     */
    public TransactionLog(Long veeaMerchantId, long timestamp, TransactionRequestData transactionRequestData,
                          TransactionResponseData transactionResponseData, PaymentType transactionType,
                          TransactionAdditionalData transactionAdditionalData, List<String> receiptIds,
                          Long veeaTicketId, List<TransactionStatusDetails> statusDetails) {
        this(null, veeaMerchantId, timestamp, transactionRequestData, transactionResponseData, transactionType,
				transactionAdditionalData, receiptIds, veeaTicketId, statusDetails);
    }

    public Long getId() {
        return id;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getVeeaMerchantId() {
        return veeaMerchantId;
    }

    public long getVeeaTicketId() {
        return veeaTicketId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public TransactionRequestData getTransactionRequestData() {
        return transactionRequestData;
    }

    public TransactionResponseData getTransactionResponseData() {
        return transactionResponseData;
    }

    public PaymentType getTransactionType() {
        return transactionType;
    }

    public TransactionAdditionalData getTransactionAdditionalData() {
        return transactionAdditionalData;
    }

    public List<TransactionStatusDetails> getStatusDetails() {
        return statusDetails;
    }

    public List<String> getReceiptIds() {
        return receiptIds;
    }

    /**
     * Example: the entries [AUTH/AUTHORIZED, REVERSAL/REVERSED] give true, while
     * [REVERSAL/AUTHORIZE_FAILED, REFUND/REFUNDED] give false. A null list counts as not reversed.
     * The position of the matching entry does not matter, because the loop returns on the first
     * match.
     */
    public boolean isReversed() {
        if (statusDetails == null) {
            return false;
        } else {
            for (TransactionStatusDetails details : statusDetails) {
                if (details.getType() == TransactionStatusDetails.Type.REVERSAL
                    && details.getStatus() == TransactionStatusDetails.Status.REVERSED) {
                    return true;
                }
            }
            return false;
        }
    }
}
