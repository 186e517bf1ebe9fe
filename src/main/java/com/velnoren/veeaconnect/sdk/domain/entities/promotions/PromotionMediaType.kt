/*
 * Converts promotion media types to and from their strings in the companion, and stringValue is a
 * shortcut for toString on an instance. fromString is the exact inverse and throws
 * IllegalArgumentException for any other text.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.promotions

/**
 * Class represents a promotion media type.
 */

enum class PromotionMediaType {

    PHOTO, VIDEO;

    companion object {
        private const val VAL_IMAGE = "image"
        private const val VAL_VIDEO = "video"

        fun toString(promotionMediaType: PromotionMediaType): String {
            return when (promotionMediaType) {
                // PHOTO is written as "image", not as its own name, so name() and stringValue
                // differ for this entry.
                PHOTO -> VAL_IMAGE
                VIDEO -> VAL_VIDEO
                else -> throw IllegalArgumentException("Unsupported promotion media type $promotionMediaType")
            }
        }

        fun fromString(promotionMediaTypeString: String): PromotionMediaType {
            return when(promotionMediaTypeString) {
                VAL_IMAGE -> PHOTO
                VAL_VIDEO -> VIDEO
                else -> throw IllegalArgumentException("Unsupported promotion media type string $promotionMediaTypeString")
            }
        }
    }

    val stringValue get() = Companion.toString(this)
}
