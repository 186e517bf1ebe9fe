/*
 * Mutable, Serializable merchant receipt settings with no defaults and no merchant name, so every
 * field must be supplied.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt

import java.io.Serializable

data class ReceiptMerchantCustomizationRequest(
    var merchantId: Long,
    var printTip: Boolean,
    var printGreetingMessage: Boolean,
    var printCompanyLogo: Boolean,
    var logoUrl: String,
    var greetingMessage: String
): Serializable
