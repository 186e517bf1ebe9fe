package com.velnoren.veeaconnect.sdk.domain.entities.promotions

import java.util.Locale

/**
 * Represents the [PromotionDiscount] method type, to specify how the discount
 * should be considered or applied.
 */
enum class PromotionDiscountType {

    /** Represents a fixed discount (for example, 20 dollars off) */
    FIXED,

    /** Represents a discount based on a percentage (for example, 20% off) */
    PERCENTAGE;

    companion object {

        /**
         * Keep these lowercase. fromString lower-cases its input before comparing, so an uppercase
         * constant here could never match.
         */
        private const val VAL_FIXED = "fixed"
        private const val VAL_PERCENTAGE = "percentage"

        /**
         * Returns the promotion discount type as a string
         */
        fun toString(promotionDiscountType: PromotionDiscountType): String {
            return when (promotionDiscountType) {
                FIXED -> VAL_FIXED
                PERCENTAGE -> VAL_PERCENTAGE
                else -> throw IllegalArgumentException(
                        "Unsupported promotion discount type " + promotionDiscountType)
            }
        }

        /**
         * Create a promotion discount type from a string
         */
        fun fromString(promotionDiscountTypeString: String): PromotionDiscountType {
            // Unlike the other parsers, this one ignores case, so "FIXED" and "Percentage" both
            // parse. A fixed Locale.US keeps the result the same on every device. Under a Turkish
            // default locale, "FIXED" would become "fıxed" with a dotless i and fail to match.
            return when (promotionDiscountTypeString.lowercase(Locale.US)) {
                VAL_FIXED -> FIXED
                VAL_PERCENTAGE -> PERCENTAGE
                else -> throw IllegalArgumentException(
                        "Unsupported promotion discount type string "
                                + promotionDiscountTypeString)
            }
        }

    }

    /**
     * Returns this promotion discount type as a string
     */
    val stringValue
        get() = toString(this)

}
