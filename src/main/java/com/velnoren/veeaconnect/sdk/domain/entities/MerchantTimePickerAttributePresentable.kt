/*
 * A time picker attribute that carries a mutable text value alongside its binding.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

class MerchantTimePickerAttributePresentable(
    binding: String
) : MerchantAttributePresentable(binding) {
    var value : String = ""
}
