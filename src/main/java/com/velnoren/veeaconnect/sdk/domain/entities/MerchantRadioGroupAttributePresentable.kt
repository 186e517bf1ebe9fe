/*
 * Attribute holding a string value, passing its binding to the base attribute.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

class MerchantRadioGroupAttributePresentable(binding: String): MerchantAttributePresentable(binding) {
    var value: String = ""
}
