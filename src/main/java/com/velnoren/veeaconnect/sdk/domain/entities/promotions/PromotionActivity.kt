/*
 * Immutable, serializable record of one user's action on a promotion, with the user's display
 * details and a timestamp.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.promotions

import java.io.Serializable

data class PromotionActivity(
    val id: Long,
    val userId: Long,
    val timestamp: Long,
    val userAvatar: String,
    val userName: String,
    val firstName: String,
    val lastName: String,
    val promotionActivityType: PromotionActivityType
) : Serializable
