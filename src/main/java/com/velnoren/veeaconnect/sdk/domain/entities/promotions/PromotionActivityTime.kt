package com.velnoren.veeaconnect.sdk.domain.entities.promotions

/**
 * Represents the time range of promotion activity to return
 */
enum class PromotionActivityTime {

    /** Return activity for the last hour */
    LAST_HOUR,

    /** Return activity for the last 12 hours */
    LAST_12_HOURS,

    /** Returns activity for the last 24 hours */
    LAST_24_HOURS,

    /** Returns all activity for the promotion, from the beginning of when it was created */
    ALL_TIME

}
