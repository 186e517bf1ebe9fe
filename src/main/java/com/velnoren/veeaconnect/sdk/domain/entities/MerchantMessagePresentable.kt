/*
 * Serializable message record with a key, screen, type and content. It starts with acceptRequired
 * false, an UNDEFINED type and empty content.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

import java.io.Serializable

class MerchantMessagePresentable : Serializable {
    var acceptRequired: Boolean = false
    var key: String = ""
    var screen: String = ""
    var type: MerchantMessageType = MerchantMessageType.UNDEFINED
    var content: MerchantMessageContentPresentable = MerchantMessageContentPresentable()
}
