package com.velnoren.veeaconnect.sdk.domain.entities.promotions

/**
 * Represents the [PromotionActivity] type to return when getting the
 * activity or summary for a promotion.
 */
enum class PromotionActivityAggregateType {

    /** Return minute by minute [PromotionActivity] objects */
    MINUTE,

    /** Return hour by hour [PromotionActivity] objects */
    HOUR,

    /** Return day by day [PromotionActivity] objects */
    DAY;

    /**
     * The wire strings for each constant. toString and fromString must stay exact inverses, so
     * renaming a value on one side breaks round trips.
     */
    companion object {

        private const val VAL_MINUTE = "minute"
        private const val VAL_HOUR = "hour"
        private const val VAL_DAY = "day"

        /**
         * Returns the promotion activity aggregate type as a string
         */
        fun toString(promotionActivityAggregateType: PromotionActivityAggregateType): String {
            // A constant added without a mapping here falls into the else branch and throws at
            // runtime, because the else branch stops the compiler from checking that every
            // constant is covered.
            return when (promotionActivityAggregateType) {
                MINUTE -> VAL_MINUTE
                HOUR -> VAL_HOUR
                DAY -> VAL_DAY
                else -> throw IllegalArgumentException(
                        "Unsupported promotion activity aggregate type " + promotionActivityAggregateType)
            }
        }

        /**
         * Create a promotion activity aggregate type from a string
         */
        fun fromString(promotionActivityAggregateTypeString: String): PromotionActivityAggregateType {
            // Matching is exact and case-sensitive. "Minute" or " hour" throws
            // IllegalArgumentException instead of falling back to a default.
            return when (promotionActivityAggregateTypeString) {
                VAL_MINUTE -> MINUTE
                VAL_HOUR -> HOUR
                VAL_DAY -> DAY
                else -> throw IllegalArgumentException(
                        "Unsupported promotion activity aggregate type string "
                                + promotionActivityAggregateTypeString)
            }
        }

    }

    /**
     * Returns this promotion activity aggregate type as a string
     */
    val stringValue
        get() = toString(this)

}
