/*
 * Records one step in a transaction's life: its kind (authorization, reversal or refund), its
 * outcome status, an optional linked log id, an error text and a timestamp. Both nested enums map
 * integer codes to constants and back, and both return null for unknown codes.
 * TransactionLog.isReversed looks for an entry whose type is REVERSAL and whose status is
 * REVERSED.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class TransactionStatusDetails implements Serializable {

    public enum Type {
        AUTH(0), REVERSAL(1), REFUND(2);

        private final int intVal;

        Type(int intVal) {
            this.intVal = intVal;
        }

        /**
         * Returns null for unknown codes such as fromInt(3), so callers must check for null before
         * switching on the result.
         */
        public static Type fromInt(int typeInt) {
            for (Type type : Type.values()) {
                if (type.intVal == typeInt) {
                    return type;
                }
            }
            return null;
        }

        public int intVal() {
            return intVal;
        }
    }

    public enum Status {
        AUTHORIZE_FAILED(0), AUTHORIZED(1), SETTLED(2), REVERSED(3), REFUNDED(4);

        private final int intVal;

        Status(int intVal) {
            this.intVal = intVal;
        }

        /**
         * Codes run from 0 to 4; fromInt(5) returns null.
         */
        public static Status fromInt(int statusInt) {
            for (Status status : Status.values()) {
                if (status.intVal == statusInt) {
                    return status;
                }
            }
            return null;
        }

        public int intVal() {
            return intVal;
        }
    }

    private final Long id;
    private final Type type;
    private final Status status;
    /**
     * Boxed Long; null is stored and returned unchanged.
     */
    private final Long linkedTransactionLogId;
    private final String error;
    private final long timestamp;
    private final String emafS3Url;

    public TransactionStatusDetails(Long id, Type type, Status status,
                                    Long linkedTransactionLogId,
                                    String error, long timestamp, String emafS3Url) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.linkedTransactionLogId = linkedTransactionLogId;
        this.error = error;
        this.timestamp = timestamp;
        this.emafS3Url = emafS3Url;
    }

    public Long getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public Status getStatus() {
        return status;
    }

    public Long getLinkedTransactionLogId() {
        return linkedTransactionLogId;
    }

    public String getError() {
        return error;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEmafS3Url() {
        return emafS3Url;
    }
}
