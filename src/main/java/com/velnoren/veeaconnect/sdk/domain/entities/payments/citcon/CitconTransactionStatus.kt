/*
 * Pairs each of two transaction statuses with its fixed string code.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.citcon

enum class CitconTransactionStatus(val stringValue: String) {
    SUCCESS("00"),
    PENDING("09")
}
