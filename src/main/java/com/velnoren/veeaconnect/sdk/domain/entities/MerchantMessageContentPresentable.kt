/*
 * Serializable header and url pair. Both are empty strings by default.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

import java.io.Serializable

class MerchantMessageContentPresentable : Serializable {
    var header: String = ""
    var url: String = ""
}
