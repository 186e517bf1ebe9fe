/*
 * Attribute node that adds a boolean value and a key to the base.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

class MerchantCheckboxAttributePresentable(
    binding: String
) : MerchantAttributePresentable(
    binding
) {
    var value: Boolean = false
    var key: String = ""
}
