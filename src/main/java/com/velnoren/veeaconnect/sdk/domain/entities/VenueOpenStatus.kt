/*
 * Venue opening states, kept as four plain constants with no attached values.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

enum class VenueOpenStatus {
    OPEN_ALL_DAY,
    OPEN_AT,
    CLOSED_ALL_DAY,
    UNDEFINED
}
