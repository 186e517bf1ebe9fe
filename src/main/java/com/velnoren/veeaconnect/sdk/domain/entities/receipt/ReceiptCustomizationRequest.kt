/*
 * Serializable request pairing employee and merchant receipt customization; unlike
 * ReceiptCustomization, both parts are required and reassignable.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt

import java.io.Serializable

data class ReceiptCustomizationRequest(
    var receiptEmployeeCustomization: ReceiptEmployeeCustomizationRequest,
    var receiptMerchantCustomization: ReceiptMerchantCustomizationRequest
) : Serializable
