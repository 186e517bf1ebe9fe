/*
 * Holds a venue open status type and its string value, Java-serializable.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

import java.io.Serializable

/**
 * A plain class, not a data class, so instances compare by identity.
 */
class MerchantOpenStatus(val type: VenueOpenStatus, val value: String): Serializable { }
