/*
 * Converts promotion kinds between the enum constant, a numeric code and a lowercase text name.
 * fromInt and fromString turn incoming codes or names into constants. getStringValue and toString
 * go the other way through the same private name constants, so both text directions share one
 * spelling.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.promotions

import java.util.Locale

enum class PromotionType(val intValue: Int) {
    OFFER(1),
    PROMOTION(2),
    EVENT(3),
    SALE(4),
    COUPON(5);

    fun getStringValue(): String {
        return toString(this)
    }

    companion object {
        private const val VAL_OFFER: String = "offer"
        private const val VAL_PROMOTION: String = "promotion"
        private const val VAL_EVENT: String = "event"
        private const val VAL_SALE: String = "sale"
        private const val VAL_COUPON: String = "coupon"

        /**
         * Scans the five constants in order; an unknown code such as 0 or 6 returns null rather
         * than throwing.
         */
        fun fromInt(promotionType: Int): PromotionType? {
            for (item in PromotionType.values()) {
                if (item.intValue == promotionType) {
                    return item
                }
            }
            return null
        }

        fun toString(promotionType: PromotionType): String {
            return when (promotionType) {
                OFFER -> VAL_OFFER
                PROMOTION -> VAL_PROMOTION
                EVENT -> VAL_EVENT
                SALE -> VAL_SALE
                COUPON -> VAL_COUPON
                else -> throw UnsupportedOperationException("Unsupported promotion type ${promotionType.intValue}")
            }
        }

        /**
         * Case and leading or trailing spaces are ignored, so " SALE " maps to SALE; unlike
         * fromInt, an unknown name throws instead of returning null.
         */
        fun fromString(promotionType: String): PromotionType {
            // Trims control characters and spaces, like java.lang.String.trim()
            val promo = promotionType.lowercase(Locale.US).trim { it <= ' ' }
            return when (promo) {
                VAL_OFFER -> OFFER
                VAL_PROMOTION -> PROMOTION
                VAL_EVENT -> EVENT
                VAL_SALE -> SALE
                VAL_COUPON -> COUPON
                else -> throw UnsupportedOperationException("Unsupported promotion type $promotionType")
            }
        }
    }
}
