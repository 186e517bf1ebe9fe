/*
 * Converts each promotion media category to and from a lowercase string through two companion
 * functions that are exact inverses of each other. The stringValue property delegates to the same
 * mapping, so a new enum entry needs a string constant and a branch in both functions.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.promotions

/**
 * Class represents a promotion media category.
 */

enum class PromotionMediaCategory {

    COVER, MEDIA;

    companion object {
        private const val VAL_COVER = "cover"
        private const val VAL_MEDIA = "media"

        fun toString(promotionMediaCategory: PromotionMediaCategory): String {
            return when (promotionMediaCategory) {
                COVER -> VAL_COVER
                MEDIA -> VAL_MEDIA
                else -> throw IllegalArgumentException("Unsupported promotion media category $promotionMediaCategory")
            }
        }

        /**
         * Matching is exact and case-sensitive, so "Cover" or an empty string throws
         * IllegalArgumentException instead of falling back to a default.
         */
        fun fromString(promotionMediaCategoryString: String): PromotionMediaCategory {
            return when (promotionMediaCategoryString) {
                VAL_COVER -> COVER
                VAL_MEDIA -> MEDIA
                else -> throw IllegalArgumentException("Unsupported promotion media category string $promotionMediaCategoryString")
            }
        }
    }

    val stringValue get() = Companion.toString(this)
}
