package com.velnoren.veeaconnect.sdk.domain.entities.profile

/**
 * status is the numeric code that fromInt matches; the codes equal the wire queue status codes.
 */
enum class DomainUserQueueStatus(val status: Int) {
    NONE(0),
    WAITING(1),
    CALLED(2),
    SERVED(3),
    CANCELLED(4);

    companion object {
        /**
         * Returns null for any code outside 0..4; it never throws.
         */
        fun fromInt(status: Int): DomainUserQueueStatus? {
            for (item in DomainUserQueueStatus.values()) {
                if (item.status == status) {
                    return item
                }
            }
            return null
        }
    }
}
