/*
 * Holds a merchant's linked social account: ids, a link type code, a link name and access tokens.
 * linkType and all the strings are nullable because the JSON may omit them, and
 * SocialLinkShareInfoTransformer replaces a missing linkId or linkType with a default.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant

import com.google.gson.annotations.SerializedName

class MerchantSocial(
    @SerializedName("ID")
    val id: Long,

    @SerializedName("linkType")
    val linkType: Int?,

    @SerializedName("socialLinkId")
    val linkId: String?,

    @SerializedName("socialLinkName")
    val linkName: String?,

    @SerializedName("userAccessToken")
    val userAccessToken: String?,

    @SerializedName("merchantId")
    val merchantId: Long,

    @SerializedName("userId")
    val userId: Long,

    @SerializedName("socialLinkAccessToken")
    val linkAccessToken: String?)
