/*
 * Converts Gson share records into domain SocialLinkShareInfo objects, either one at a time or as
 * a list. The list overload calls the single overload on each element in order, so both give the
 * same mapping. Each result is a new object filled from the nested sharedBy and merchantSocial
 * parts.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant

import com.velnoren.veeaconnect.sdk.domain.entities.MerchantSocialLinkType
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.SocialLinkShareInfo

import java.text.DateFormat
import java.util.ArrayList

object SocialLinkShareInfoTransformer {

    @JvmStatic
    fun from(value: JsonSocialLinkShareInfo): SocialLinkShareInfo {

        val result = SocialLinkShareInfo()
        result.postedByUserId = value.sharedBy.userId
        // DateFormat reads the Long as epoch milliseconds and prints only the date, in the default
        // locale's short style, so the time of day is lost.
        result.postedWhen = DateFormat.getDateInstance(DateFormat.SHORT).format(value.postedDate)
        result.socialLinkId = value.merchantSocial.linkId ?: ""
        // A missing link type falls back to UNDEFINED's int code before the lookup, and a missing
        // link id becomes an empty string.
        result.socialLinkType = MerchantSocialLinkType.fromInt(value.merchantSocial.linkType
            ?: MerchantSocialLinkType.UNDEFINED.intValue)

        return result
    }

    @JvmStatic
    fun from(value: List<JsonSocialLinkShareInfo>): List<SocialLinkShareInfo> {

        val result: MutableList<SocialLinkShareInfo> = ArrayList()
        value.forEach { dsi ->
            result.add(from(dsi))
        }

        return result
    }
}
