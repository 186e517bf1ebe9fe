/*
 * Payment request carrying a barcode, a currency, a payment type string, a ticket id and a
 * merchant id.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments.citcon

class JsonPaymentRequest(
    val barcode: String,
    val paymentCurrency: String,
    val citconPaymentType: String,
    val ticketId: Long,
    val veeaMerchantId: Long)
