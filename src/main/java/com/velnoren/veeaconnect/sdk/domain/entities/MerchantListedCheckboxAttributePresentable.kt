/*
 * Attribute node with a boolean value and a key, the same fields as the checkbox variant.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

class MerchantListedCheckboxAttributePresentable(
    binding: String
) : MerchantAttributePresentable(
    binding
) {
    var value: Boolean = false
    var key: String = ""
}
