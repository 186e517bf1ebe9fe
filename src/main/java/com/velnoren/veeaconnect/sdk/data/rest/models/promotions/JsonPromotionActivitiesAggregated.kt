/*
 * Wraps aggregated promotion activity buckets with a total count. The items carry no activity type
 * of their own, so the conversion tags every bucket with the one type the caller passes in.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.promotions

import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityAggregate
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityType

class JsonPromotionActivitiesAggregated(
    val total: Int,
    val results: List<JsonPromotionActivityAggregated>) {

    fun toPromotionActivitiesAggregate(promotionActivityType: PromotionActivityType): List<PromotionActivityAggregate> {
        return results.map { it.toPromotionActivityAggregate(promotionActivityType) }
    }
}
