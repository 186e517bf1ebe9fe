/*
 * Attribute node whose value is a list of strings, empty by default.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

class MerchantListAttributePresentable(
    binding: String
) : MerchantAttributePresentable(
    binding
) {
    var value: ArrayList<String> = ArrayList()
}
