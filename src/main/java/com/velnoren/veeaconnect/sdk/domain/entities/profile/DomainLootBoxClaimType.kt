/*
 * Lists the kinds of prize claim; each value string equals its constant name.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

enum class DomainLootBoxClaimType(val value: String) {
    UNKNOWN("UNKNOWN"),
    BARCODE("BARCODE"),
    PASSWORD("PASSWORD"),
    WALLET("WALLET"),
    FORM("FORM"),
    URL("URL")
}
