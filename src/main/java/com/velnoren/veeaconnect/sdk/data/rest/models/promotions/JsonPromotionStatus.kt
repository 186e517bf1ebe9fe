/*
 * Wraps one status string in a read-only property, without checking its content.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.promotions

class JsonPromotionStatus(
    val status: String,
)
