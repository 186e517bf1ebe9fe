// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.queue;

/**
 * A queue member's status, sent as its numeric code. The codes equal those of the SDK's
 * DomainUserQueueStatus.
 */
public enum QueueStatus {
    NONE(0),
    WAITING(1),
    CALLED(2),
    SERVED(3),
    CANCELLED(4);

    private final int status;

    QueueStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns null for an unknown code.
     */
    public static QueueStatus fromInt(int status) {
        for (QueueStatus item : values()) {
            if (item.status == status) {
                return item;
            }
        }
        return null;
    }
}
