/*
 * Holds a promotion media file as Gson reads it and converts it to a domain PromotionMedia. Both
 * overloads map the fields in the same way: category and type go through their fromString lookups,
 * href becomes url, and hrefThumbnail becomes urlThumbnail.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.promotions

import com.google.gson.annotations.SerializedName
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionMediaCategory
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionMediaType

class JsonPromotionFile(
    @SerializedName("ID")
    val id: Long,
    val category: String,
    val href: String,
    val hrefThumbnail: String?,
    val path: String,
    val type: String) {

    fun toPromotionMedia() =
        PromotionAppearance.PromotionMedia(
            id = id,
            category = PromotionMediaCategory.fromString(category),
            type = PromotionMediaType.fromString(type),
            url = href,
            path = path,
            urlThumbnail = hrefThumbnail,
            localEntityId = null
        )

    /**
     * Differs from the no-argument form only in setting localEntityId, which that form always
     * leaves null, so passing null here gives the same result.
     */
    fun toPromotionMedia(localEntityId: Long?) =
        PromotionAppearance.PromotionMedia(
            id = id,
            category = PromotionMediaCategory.fromString(category),
            type = PromotionMediaType.fromString(type),
            url = href,
            path = path,
            urlThumbnail = hrefThumbnail,
            localEntityId = localEntityId
        )
}
