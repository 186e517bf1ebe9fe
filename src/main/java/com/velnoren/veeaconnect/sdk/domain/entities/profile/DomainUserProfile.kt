/*
 * Gathers one user's identity and display fields, a privacy flag, and lists of favorite merchants,
 * trophies, collections, loot boxes, chip-ins and queues.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPresentable
import java.io.Serializable

/**
 * The last property is written in backticks because private is a Kotlin keyword.
 */
class DomainUserProfile(
    val userId: Long,
    val userName: String,
    val userType: DomainUserType,
    val fullName: String,
    val avatar: String,
    val avatarBackground: String,
    val bio: String,
    val favorites: List<MerchantPresentable>,
    val trophies: List<DomainUserTrophy>,
    val collections: List<DomainUserCollection>,
    val lootBoxes: List<DomainLootBox>,
    val chipIns: List<DomainUserChipIn>,
    val queues: List<DomainUserQueue>,
    val `private`: Boolean
) : Serializable
