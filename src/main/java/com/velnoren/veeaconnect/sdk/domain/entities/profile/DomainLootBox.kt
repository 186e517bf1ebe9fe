/*
 * Holds one loot box: its text and image links, the list of possible prizes, an optional single
 * prize that defaults to null, a status and a timestamp.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

import java.io.Serializable

class DomainLootBox(
    val id: Int,
    val name: String,
    val displayName: String,
    val brandImageURL: String,
    val iconURL: String,
    val legalDisclaimerURL: String,
    val introText: String,
    val prizes: List<DomainLootBoxPrize>,
    val prize: DomainLootBoxPrize? = null,
    val learnMoreURL: String,
    val status: DomainLootBoxStatus,
    val fetchURL: String,
    val timestamp: Long
) : Serializable
