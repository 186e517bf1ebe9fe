/*
 * Attribute subtype holding a binding plus a nullable Double value.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

class MerchantNotDisplayableDoubleAttributePresentable(binding: String, val value: Double?) : MerchantAttributePresentable(binding)
