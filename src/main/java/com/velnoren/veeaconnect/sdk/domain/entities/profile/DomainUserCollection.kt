/*
 * Holds one user collection with its display fields, creator, followed-or-owned type and member
 * merchants; Java serialization also needs every listed merchant to be serializable.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPresentable
import java.io.Serializable

class DomainUserCollection(
    val id: Int,
    val thumbnail: String,
    val name: String,
    val description: String,
    val createdBy: String,
    val createdByPhoto: String,
    val type: DomainUserCollectionType,
    val merchants: List<MerchantPresentable>,
) : Serializable
