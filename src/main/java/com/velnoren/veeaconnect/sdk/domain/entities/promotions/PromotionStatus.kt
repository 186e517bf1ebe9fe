/*
 * Maps promotion statuses to and from lowercase strings in the companion, and stringValue
 * delegates to toString. fromString is the exact, case-sensitive inverse and throws
 * IllegalArgumentException for any other input.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.promotions

/**
 * Class represents a promotion status.
 */

enum class PromotionStatus {

    DRAFT, ACTIVE, SCHEDULED, ENDED, DEACTIVATED;

    companion object {
        private const val VAL_DRAFT = "draft"
        private const val VAL_ACTIVE = "active"
        private const val VAL_SCHEDULED = "scheduled"
        private const val VAL_ENDED = "ended"
        /**
         * DEACTIVATED is written as "deactivate", not "deactivated", and fromString accepts only
         * that exact spelling, so the constant and both branches must change together.
         */
        private const val VAL_DEACTIVATED = "deactivate"

        fun toString(promotionStatus: PromotionStatus): String {
            return when (promotionStatus) {
                DRAFT -> VAL_DRAFT
                ACTIVE -> VAL_ACTIVE
                SCHEDULED -> VAL_SCHEDULED
                ENDED -> VAL_ENDED
                DEACTIVATED -> VAL_DEACTIVATED
                else -> throw IllegalArgumentException("Unsupported promotion status $promotionStatus")
            }
        }

        fun fromString(promotionStatusString: String): PromotionStatus {
            return when (promotionStatusString) {
                VAL_DRAFT -> DRAFT
                VAL_ACTIVE -> ACTIVE
                VAL_SCHEDULED -> SCHEDULED
                VAL_ENDED -> ENDED
                VAL_DEACTIVATED -> DEACTIVATED
                else -> throw IllegalArgumentException("Unsupported promotion status string $promotionStatusString")
            }
        }
    }

    /**
     * Because stringValue comes from the companion's toString, converting an instance to a string
     * and parsing it back with fromString returns the same entry.
     */
    val stringValue get() = Companion.toString(this)
}
