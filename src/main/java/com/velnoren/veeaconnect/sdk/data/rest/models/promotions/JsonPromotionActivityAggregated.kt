/*
 * Holds one time bucket of promotion activity: a timestamp and the number of events in that
 * bucket.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.promotions

import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityAggregate
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityType

class JsonPromotionActivityAggregated(
    val timestamp: Long,
    val count: Int
) {
    /**
     * Multiplies the timestamp by 1000 to go from seconds to milliseconds, so 60 becomes 60000,
     * and pairs the count with the type the caller supplies.
     */
    fun toPromotionActivityAggregate(promotionActivityType: PromotionActivityType): PromotionActivityAggregate {
        return PromotionActivityAggregate(
            timestamp * 1000L,
            count,
            promotionActivityType
        )
    }
}
