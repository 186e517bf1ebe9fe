/*
 * Lists the kinds of prize; each value string matches its constant name.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

enum class DomainLootBoxPrizeType(val value: String) {
    OBJECT("OBJECT"),
    CURRENCY("CURRENCY"),
    OTHER("OTHER"),
    NOTHING("NOTHING")
}
