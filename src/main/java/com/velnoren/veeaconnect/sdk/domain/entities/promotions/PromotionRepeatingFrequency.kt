/*
 * Translates promotion repeating frequencies between the enum, lowercase strings and small integer
 * codes, with each direction held in one companion function. The two instance properties delegate
 * to those functions. The string and integer round trips are exact inverses, so a new enum entry
 * needs a constant and a branch in all four functions.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.promotions

import java.util.Locale

/**
 * Represent a promotion repeating frequency.
 */

enum class PromotionRepeatingFrequency {

    ONETIME, DAILY, WEEKLY, MONTHLY;

    companion object {

        // String values
        private const val VAL_STRING_ONETIME = "onetime"
        private const val VAL_STRING_DAILY = "daily"
        private const val VAL_STRING_WEEKLY = "weekly"
        private const val VAL_STRING_MONTHLY = "monthly"

        // Integer values
        private const val VAL_INT_ONETIME = 0
        /**
         * The integer codes match declaration order today (ONETIME is 0, MONTHLY is 3). Because
         * the mapping is explicit, reordering the entries does not change the codes.
         */
        private const val VAL_INT_DAILY = 1
        private const val VAL_INT_WEEKLY = 2
        private const val VAL_INT_MONTHLY = 3

        fun toString(frequency: PromotionRepeatingFrequency): String {
            return when (frequency) {
                ONETIME -> VAL_STRING_ONETIME
                DAILY -> VAL_STRING_DAILY
                WEEKLY -> VAL_STRING_WEEKLY
                MONTHLY -> VAL_STRING_MONTHLY
                else -> throw IllegalArgumentException("Unsupported repeating frequency $frequency")
            }
        }

        fun fromString(frequencyString: String): PromotionRepeatingFrequency {
            return when (frequencyString.lowercase(Locale.US)) {
                VAL_STRING_ONETIME -> ONETIME
                VAL_STRING_DAILY -> DAILY
                VAL_STRING_WEEKLY -> WEEKLY
                VAL_STRING_MONTHLY -> MONTHLY
                else -> throw IllegalArgumentException("Unsupported repeating frequency string $frequencyString")
            }
        }

        fun toInt(frequency: PromotionRepeatingFrequency): Int {
            return when (frequency) {
                ONETIME -> VAL_INT_ONETIME
                DAILY -> VAL_INT_DAILY
                WEEKLY -> VAL_INT_WEEKLY
                MONTHLY -> VAL_INT_MONTHLY
                else -> throw IllegalArgumentException("Unsupported repeating frequency $frequency")
            }
        }

        /**
         * Any integer outside 0 to 3, such as -1 or 4, throws IllegalArgumentException.
         */
        fun fromInt(frequencyInt: Int): PromotionRepeatingFrequency {
            return when (frequencyInt) {
                VAL_INT_ONETIME -> ONETIME
                VAL_INT_DAILY -> DAILY
                VAL_INT_WEEKLY -> WEEKLY
                VAL_INT_MONTHLY -> MONTHLY
                else -> throw IllegalArgumentException("Unsupported repeating frequency int $frequencyInt")
            }
        }
    }

    val stringValue get() = Companion.toString(this)

    val intValue get() = Companion.toInt(this)
}
