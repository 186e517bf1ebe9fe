package com.velnoren.veeaconnect.sdk.domain.entities.promotions

/**
 * Used to specify [PromotionActivity] types to return when getting the activity
 * or summary for a promotion.
 */
enum class PromotionActivityType {

    /** A promotion view activity */
    VIEW,

    /** A promotion share activity */
    SHARE,

    /** A promotion like activity */
    LIKE,

    /** A promotion usage/redemption activity */
    USE;

    companion object {

        private const val VAL_VIEW = "view"
        private const val VAL_SHARE = "share"
        private const val VAL_LIKE = "like"
        /**
         * USE goes out as "usage", not "use".
         */
        private const val VAL_USE = "usage"
        /**
         * Only fromString uses this value. No constant is ever written out as "queue".
         */
        private const val VAL_QUEUE = "queue"

        /**
         * Returns the promotion activity type as a string
         */
        fun toString(promotionActivityType: PromotionActivityType): String {
            return when (promotionActivityType) {
                VIEW -> VAL_VIEW
                SHARE -> VAL_SHARE
                LIKE -> VAL_LIKE
                USE -> VAL_USE
                else -> throw IllegalArgumentException(
                        "Unsupported promotion activity type " + promotionActivityType)
            }
        }

        /**
         * Create a promotion activity type from a string
         */
        fun fromString(promotionActivityTypeString: String): PromotionActivityType {
            return when (promotionActivityTypeString) {
                VAL_VIEW -> VIEW
                VAL_SHARE -> SHARE
                VAL_LIKE -> LIKE
                VAL_USE -> USE
                // "queue" is accepted as an alias for SHARE, so this mapping does not round-trip.
                // fromString("queue").stringValue is "share".
                VAL_QUEUE -> SHARE
                else -> throw IllegalArgumentException(
                        "Unsupported promotion activity type string "
                                + promotionActivityTypeString)
            }
        }

    }

    /**
     * Returns this promotion activity type as a string
     */
    val stringValue
        get() = toString(this)

}
