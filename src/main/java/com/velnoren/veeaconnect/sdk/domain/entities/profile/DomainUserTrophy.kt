/*
 * Holds one trophy's display data, its type and whether it is achieved.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

import java.io.Serializable

class DomainUserTrophy (
    val imageUrl: String,
    val name: String,
    val type: DomainUserTrophyType,
    val description: String,
    val achieved: Boolean,
) : Serializable
