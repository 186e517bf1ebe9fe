/*
 * Wraps a page of promotion activities with a total count. toPromotionActivities maps each result,
 * in order, to a domain PromotionActivity and drops the total.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.promotions

import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivity

class JsonPromotionActivities(
    val total: Int,
    val results: List<JsonPromotionActivity>) {

    fun toPromotionActivities(): List<PromotionActivity> {
        return results.map { it.toPromotionActivity() }
    }
}
