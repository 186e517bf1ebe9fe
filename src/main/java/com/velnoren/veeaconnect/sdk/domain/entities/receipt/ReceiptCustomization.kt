/*
 * Serializable bundle of merchant and employee receipt customization; either part may be null, and
 * id defaults to 0.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt

import java.io.Serializable

data class ReceiptCustomization(
    val id: Int = 0,
    val receiptMerchantCustomization: ReceiptMerchantCustomization? = null,
    val receiptEmployeeCustomization: ReceiptEmployeeCustomization? = null
) : Serializable
