/*
 * Venue features, each carrying an integer code; UNDEFINED uses Int.MAX_VALUE.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

enum class VenueFeatures(val intValue: Int) {
    UNDEFINED(Int.MAX_VALUE),
    ACCEPT_PAYMENTS(0);
}
