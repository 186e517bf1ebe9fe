/*
 * Immutable, serializable count of promotion activities of one type at a timestamp.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.promotions

import java.io.Serializable

data class PromotionActivityAggregate(
    val timestamp: Long,
    val count: Int,
    val promotionActivityType: PromotionActivityType
):Serializable
