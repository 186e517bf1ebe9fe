/*
 * Holds one shared social link as Gson reads it: the record id, a posted time, the sharing user
 * and the linked MerchantSocial.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant

import com.google.gson.annotations.SerializedName

class JsonSocialLinkShareInfo(
    @SerializedName("ID")
    val id: Long,

    @SerializedName("postedDate")
    val postedDate: Long,

    @SerializedName("sharedByUser")
    val sharedBy: JsonSocialLinkSharedBy,

    @SerializedName("merchantSocialLink")
    val merchantSocial: MerchantSocial)
