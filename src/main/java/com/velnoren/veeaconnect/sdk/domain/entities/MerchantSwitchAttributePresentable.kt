package com.velnoren.veeaconnect.sdk.domain.entities

/**
 * Starts switched off until the caller sets the value.
 */
class MerchantSwitchAttributePresentable(
    binding: String
) : MerchantAttributePresentable(
    binding
) {
    var value: Boolean = false
}
