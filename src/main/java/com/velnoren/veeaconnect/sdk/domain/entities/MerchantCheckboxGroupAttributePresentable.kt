/*
 * Attribute node whose value is a single string, empty by default.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

class MerchantCheckboxGroupAttributePresentable(
    binding: String
) : MerchantAttributePresentable(
    binding
) {
    var value: String = ""
}
