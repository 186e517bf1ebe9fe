/*
 * Carries a transaction log id, the merchant id and a retry count for an inquiry.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments.citcon

class JsonInquireRequest(
    val transactionLogId: Long,
    val veeaMerchantId: Long,
    val numberOfRetries: Int
)
