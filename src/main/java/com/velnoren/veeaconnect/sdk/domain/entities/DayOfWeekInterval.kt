/*
 * Serializable from/till pair kept as strings. The no-argument constructor leaves both strings
 * empty.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

import java.io.Serializable

class DayOfWeekInterval : Serializable {
    var from: String = ""
    var till: String = ""

    constructor()

    constructor(from: String, till: String) {
        this.from = from
        this.till = till
    }
}
