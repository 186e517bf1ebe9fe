/*
 * Records one chip-in at a merchant: merchant details, an attribute name and value, and a
 * timestamp.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

import java.io.Serializable

class DomainUserChipIn(
    val merchantId: Long,
    val merchantName: String,
    val multimediaUrl: String,
    val attributeName: String,
    val attributeValue: String,
    val timestamp: Long
) : Serializable
