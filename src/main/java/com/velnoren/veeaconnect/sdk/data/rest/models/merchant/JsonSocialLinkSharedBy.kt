/*
 * Holds the id of the user who shared a link; the transformer copies it into postedByUserId.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant

import com.google.gson.annotations.SerializedName

class JsonSocialLinkSharedBy(
    @SerializedName("userId")
    val userId: Long)
