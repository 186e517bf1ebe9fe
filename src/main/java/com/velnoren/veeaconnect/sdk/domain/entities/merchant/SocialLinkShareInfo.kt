/*
 * A serializable record of a shared social link: the posting time text, the posting user's id, the
 * link id and the link type.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.merchant

import com.velnoren.veeaconnect.sdk.domain.entities.MerchantSocialLinkType

import java.io.Serializable

class SocialLinkShareInfo : Serializable {
    var postedWhen: String = ""
    var postedByUserId : Long = 0
    var socialLinkId: String = ""
    var socialLinkType: MerchantSocialLinkType = MerchantSocialLinkType.UNDEFINED
}
