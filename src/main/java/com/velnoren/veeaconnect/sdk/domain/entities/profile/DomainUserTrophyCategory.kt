/*
 * Describes one trophy category with its rules, timing, progress and trophies, all serializable so
 * the whole tree can be passed as one object.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

import java.io.Serializable

class DomainUserTrophyCategory (
    val id: Long,
    val name: String,
    val description: String,
    val rulesText: String,
    val rulesUrl: String,
    val imageUrl: String,
    val type: DomainUserTrophyCategoryType,
    val startTime: Long,
    val endTime: Long?,
    val progress: Float,
    val trophies: List<DomainUserTrophy>,
) : Serializable
