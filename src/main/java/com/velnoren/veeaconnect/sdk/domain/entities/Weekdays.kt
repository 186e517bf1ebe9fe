/*
 * Maps weekdays, Sunday first, to the integers 0 through 6, and UNDEFINED to 7, in both
 * directions. The companion's toInt and fromInt undo each other over these eight values. intValue
 * delegates to toInt, so Weekdays.fromInt(d.intValue) returns d for every constant.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

enum class Weekdays {
    SUN,
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
    UNDEFINED;

    companion object {
        private val VAL_SUN = 0;
        private val VAL_MON = 1;
        private val VAL_TUE = 2;
        private val VAL_WED = 3;
        private val VAL_THU = 4;
        private val VAL_FRI = 5;
        private val VAL_SAT = 6;
        private val VAL_UNDEFINED = 7;

        fun toInt(weekday: Weekdays): Int {
            return when (weekday) {
                SUN -> VAL_SUN
                MON -> VAL_MON
                TUE -> VAL_TUE
                WED -> VAL_WED
                THU -> VAL_THU
                FRI -> VAL_FRI
                SAT -> VAL_SAT
                UNDEFINED -> VAL_UNDEFINED
                else -> {
                    throw IllegalArgumentException("Unsupported weekday of $weekday")
                }
            }
        }

        /**
         * Any integer outside 0..7, such as -1 or 8, throws IllegalArgumentException rather than
         * mapping to UNDEFINED.
         */
        fun fromInt(weekday: Int): Weekdays {
            return when (weekday) {
                VAL_SUN -> SUN
                VAL_MON -> MON
                VAL_TUE -> TUE
                VAL_WED -> WED
                VAL_THU -> THU
                VAL_FRI -> FRI
                VAL_SAT -> SAT
                VAL_UNDEFINED -> UNDEFINED
                else -> {
                    throw IllegalArgumentException("Unsupported weekday int of $weekday")
                }
            }
        }
    }

    /**
     * Computed on each access; for example, WED.intValue is 3.
     */
    val intValue : Int
        get() = toInt(this)
}
