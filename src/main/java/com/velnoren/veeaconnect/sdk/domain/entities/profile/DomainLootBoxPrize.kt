/*
 * Describes one loot box prize: its prize kind, its claim kind, an optional claimBy value that
 * defaults to null, and its display text and image.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

import java.io.Serializable

class DomainLootBoxPrize(
    val prizeType: DomainLootBoxPrizeType,
    val claimType: DomainLootBoxClaimType,
    val claimBy: Long? = null,
    val id: Int,
    val title: String,
    val description: String,
    val imageUrl: String
) : Serializable
