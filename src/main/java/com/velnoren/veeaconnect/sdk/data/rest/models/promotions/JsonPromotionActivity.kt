/*
 * Holds one promotion activity as Gson reads it, with the user, the deal and the kind of event,
 * and converts it to a domain PromotionActivity.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.promotions

import com.google.gson.annotations.SerializedName
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivity
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityType

class JsonPromotionActivity(
    @SerializedName("ID")
    val id: Long,
    @SerializedName("userID")
    val userId: Long,
    @SerializedName("dealID")
    val dealId: Long,
    @SerializedName("type")
    val activityType: String,
    @SerializedName("userPhotoURL")
    val profilePhotoUrl: String?,
    val userName: String?,
    val firstName: String?,
    val lastName: String?,
    val dealTitle: String,
    val timestamp: Long
) {
    /**
     * The timestamp is treated as seconds and multiplied by 1000 to get milliseconds, so
     * 1600000000 becomes 1600000000000. A null photo URL or name becomes an empty string, and the
     * activityType string goes through PromotionActivityType.fromString.
     */
    fun toPromotionActivity(): PromotionActivity {
        return PromotionActivity(
            id,
            userId,
            timestamp * 1000L,
            profilePhotoUrl ?: "",
            userName ?: "",
            firstName ?: "",
            lastName ?: "",
            PromotionActivityType.fromString(activityType)
        )
    }
}
