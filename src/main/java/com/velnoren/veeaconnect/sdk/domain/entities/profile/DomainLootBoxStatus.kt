/*
 * Lists the loot box states; each value string matches its constant name.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

enum class DomainLootBoxStatus(val value: String) {
    UNKNOWN("UNKNOWN"),
    COMPLETED("COMPLETED"),
    CLAIMED("CLAIMED"),
    GIVEN("GIVEN")
}
