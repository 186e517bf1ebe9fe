/*
 * Lists the kinds of social link and maps each to a fixed integer code, 0 to 3, and back through
 * the companion's toInt and fromInt. intValue delegates to toInt.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

enum class MerchantSocialLinkType {
    UNDEFINED,
    FB,
    TW,
    IN;

    companion object {
        private val VAL_UNDEFINED = 0
        private val VAL_FB = 1
        private val VAL_TW = 2
        private val VAL_IN = 3

        fun toInt(value: MerchantSocialLinkType): Int {
            return when (value) {
                UNDEFINED -> VAL_UNDEFINED
                FB -> VAL_FB
                TW -> VAL_TW
                IN -> VAL_IN
                else -> throw IllegalArgumentException("Unsupported value of $value")
            }
        }

        /**
         * Example: fromInt(2) gives TW. Null, or any code outside 0 to 3, throws
         * IllegalArgumentException.
         */
        fun fromInt(value: Int?): MerchantSocialLinkType {
            return when (value) {
                VAL_UNDEFINED -> UNDEFINED
                VAL_FB -> FB
                VAL_TW -> TW
                VAL_IN -> IN
                else -> throw IllegalArgumentException("Unsupported int value of $value")
            }
        }
    }

    val intValue: Int get() = toInt(this)
}
