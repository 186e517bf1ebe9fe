/*
 * Records the state of one transaction event: its kind (auth, reversal, refund), its status, a
 * link to another transaction log entry, an error text, a timestamp and an emafS3Url. The two
 * nested enums convert to and from fixed integer codes. This lets stored or transmitted numbers
 * map back to constants without relying on declaration order.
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
         * Searches by intVal rather than ordinal, so reordering constants keeps codes stable; an
         * unknown code like 3 yields null.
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
        AUTHORIZE_FAILED(0), AUTHORIZED(1), SETTLED(2), REVERSED(3), REFUNDED(4), PENDING(5);

        private final int intVal;

        Status(int intVal) {
            this.intVal = intVal;
        }

        /**
         * Same lookup as Type; e.g. 5 returns PENDING and 6 returns null.
         */
        public static Status fromInt(int statusInt) {
            for (Status status : Status.values()) {
                if(status.intVal == statusInt) {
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
    private final Long linkedTransactionLogId;
    private final String error;
    private final long timestamp;
    private final String emafS3Url;

    public TransactionStatusDetails(Long id, Type type, Status status, Long linkedTransactionLogId, String error, long timestamp, String emafS3Url) {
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
        // Never returns null: a missing URL comes back as an empty string, so callers test
        // isEmpty() instead of null.
        return this.emafS3Url == null ? "" : this.emafS3Url;
    }
}
