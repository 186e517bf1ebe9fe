/*
 * Serializable record linking a merchant and a user to a social link, with its type, name and
 * access tokens.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

import java.io.Serializable

class MerchantSocialPresentable: Serializable {
    var id: Long = 0
    var linkId: String = ""
    var linkType: MerchantSocialLinkType = MerchantSocialLinkType.UNDEFINED
    var linkName: String = ""
    var linkAccessToken: String = ""
    var userId: Long = 0
    var userAccessToken: String = ""
    var merchantId: Long = 0
}
