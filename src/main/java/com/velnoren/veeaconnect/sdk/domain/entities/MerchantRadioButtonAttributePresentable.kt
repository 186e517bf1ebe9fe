/*
 * Attribute holding a boolean value and a string key, passing its binding to the base attribute.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

class MerchantRadioButtonAttributePresentable(binding: String): MerchantAttributePresentable(binding) {
    var value: Boolean = false
    var key: String = ""
}
