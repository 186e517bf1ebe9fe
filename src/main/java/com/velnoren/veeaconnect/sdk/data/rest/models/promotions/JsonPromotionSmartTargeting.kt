/*
 * Holds a single smart targeting flag, read from and written to the JSON key enableSmartTargeting.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.promotions

import com.google.gson.annotations.SerializedName

class JsonPromotionSmartTargeting(
    @SerializedName("enableSmartTargeting")
    val smartTargetingEnabled: Boolean)
