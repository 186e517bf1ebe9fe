/*
 * Serializable receipt update with a required signature and an optional PIN statement that
 * defaults to null.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt

import java.io.Serializable

data class ReceiptUpdateRequest(
    val signature: String,
    val pinStatement: String? = null
): Serializable
