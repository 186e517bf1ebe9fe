/*
 * Maps each message type to a fixed string code and a fixed integer code, and back again. The
 * stringValue and intValue properties delegate to the companion's toString and toInt, whose
 * exhaustive when blocks cover every constant. fromString and fromInt invert those mappings and
 * throw IllegalArgumentException for any code that matches no constant.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

enum class MerchantMessageType {
    UNDEFINED,
    POLICY,
    TUTORIAL,
    OPTINOUT,
    UPCOMING,
    ADHOC,
    NEW_RELEASE;

    /**
     * Computed on each access rather than stored, so it always agrees with the companion's table.
     */
    val stringValue: String get() = MerchantMessageType.toString(this)
    val intValue: Int get() = MerchantMessageType.toInt(this)

    companion object {
        // Each constant pairs a string code with an int code. The codes must stay distinct,
        // because fromString and fromInt return the first entry that matches.
        private const val VAL_UNDEFINED = ""
        private const val VAL_UNDEFINED_INT = 0x7FFFFFFF

        private const val VAL_POLICY = "policy"
        private const val VAL_POLICY_INT = 1

        private const val VAL_TUTORIAL = "tutorial"
        private const val VAL_TUTORIAL_INT = 2

        private const val VAL_OPTINOUT = "otpin-optout"
        private const val VAL_OPTINOUT_INT = 3

        private const val VAL_UPCOMING = "upcoming"
        private const val VAL_UPCOMING_INT = 4

        private const val VAL_ADHOC = "adhoc"
        private const val VAL_ADHOC_INT = 5

        private const val VAL_NEW_RELEASE = "new_release"
        private const val VAL_NEW_RELEASE_INT = 6

        fun toString(value: MerchantMessageType): String {
            return when(value) {
                UNDEFINED -> VAL_UNDEFINED
                POLICY -> VAL_POLICY
                TUTORIAL -> VAL_TUTORIAL
                OPTINOUT -> VAL_OPTINOUT
                UPCOMING -> VAL_UPCOMING
                ADHOC -> VAL_ADHOC
                NEW_RELEASE -> VAL_NEW_RELEASE
            }
        }

        fun toInt(value: MerchantMessageType): Int {
            return when(value) {
                UNDEFINED -> VAL_UNDEFINED_INT
                POLICY -> VAL_POLICY_INT
                TUTORIAL -> VAL_TUTORIAL_INT
                OPTINOUT -> VAL_OPTINOUT_INT
                UPCOMING -> VAL_UPCOMING_INT
                ADHOC -> VAL_ADHOC_INT
                NEW_RELEASE -> VAL_NEW_RELEASE_INT
            }
        }

        // Matching is exact and case-sensitive, so "Policy" or " policy" throws instead of
        // returning POLICY. fromString(t.stringValue) gives back t for every constant.
        fun fromString(value: String): MerchantMessageType {
            return when(value) {
                VAL_UNDEFINED -> UNDEFINED
                VAL_POLICY -> POLICY
                VAL_TUTORIAL -> TUTORIAL
                VAL_OPTINOUT -> OPTINOUT
                VAL_UPCOMING -> UPCOMING
                VAL_ADHOC -> ADHOC
                VAL_NEW_RELEASE -> NEW_RELEASE

                else                 -> throw IllegalArgumentException("Unsupported value string of $value")
            }
        }

        // Example: fromInt(4) returns UPCOMING, while 0 or 7 throws because no constant owns those
        // codes.
        fun fromInt(value: Int): MerchantMessageType {
            return when(value) {
                VAL_UNDEFINED_INT            -> UNDEFINED
                VAL_POLICY_INT               -> POLICY
                VAL_TUTORIAL_INT             -> TUTORIAL
                VAL_OPTINOUT_INT             -> OPTINOUT
                VAL_UPCOMING_INT             -> UPCOMING
                VAL_ADHOC_INT                -> ADHOC
                VAL_NEW_RELEASE_INT          -> NEW_RELEASE

                else                 -> throw IllegalArgumentException("Unsupported value string of $value (int)")
            }
        }
    }
}
