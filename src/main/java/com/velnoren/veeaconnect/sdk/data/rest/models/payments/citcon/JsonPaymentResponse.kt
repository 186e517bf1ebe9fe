/*
 * Payment reply that pairs the citconCode string with the transaction log entry that the payment
 * produced.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments.citcon

import com.velnoren.veeaconnect.sdk.data.rest.models.transactionlog.JsonTransactionLog

class JsonPaymentResponse(
    val citconCode: String,
    val transactionLog: JsonTransactionLog)
