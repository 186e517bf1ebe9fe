/*
 * Request body for refunding an earlier transaction. Three fields are renamed for the wire, while
 * reference and note keep their property names and may be null.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments.citcon

import com.google.gson.annotations.SerializedName

class JsonRefundRequest(
    @SerializedName("originalTransactionId")
    val transactionLogId: Long,

    @SerializedName("veeaMerchantId")
    val merchantId: Long,

    @SerializedName("refundAmount")
    val amount: Double,

    val reference: String?,
    val note: String?)
