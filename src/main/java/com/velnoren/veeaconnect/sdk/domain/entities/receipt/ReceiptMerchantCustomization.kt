/*
 * Serializable, immutable merchant receipt settings whose defaults let it be built with no
 * arguments.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt

import java.io.Serializable

data class ReceiptMerchantCustomization(
    val merchantId: Long = -1,
    val merchantName: String? = "",
    val printTip: Boolean = true,
    val printGreetingMessage: Boolean = false,
    val printCompanyLogo: Boolean = false,
    val logoUrl: String = "",
    val greetingMessage: String = ""
): Serializable
