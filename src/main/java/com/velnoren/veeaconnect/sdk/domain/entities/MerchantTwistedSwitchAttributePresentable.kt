/*
 * A switch attribute whose mutable value is a MerchantTypeValue, first built from false and null.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

class MerchantTwistedSwitchAttributePresentable(
    binding: String,
) : MerchantAttributePresentable(binding) {
    var value : MerchantTypeValue = MerchantTypeValue(false, null)
}
