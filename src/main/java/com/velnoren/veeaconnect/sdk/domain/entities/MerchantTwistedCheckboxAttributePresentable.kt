/*
 * A checkbox attribute that pairs a mutable checked flag, false at first, with a key string.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

class MerchantTwistedCheckboxAttributePresentable(
    binding: String,
) : MerchantAttributePresentable(binding) {
    var value : Boolean = false
    var key : String = ""
}
