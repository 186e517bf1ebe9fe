/*
 * Open, serializable base for attribute nodes that form a tree through children. Each node starts
 * collapsed.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

import java.io.Serializable

open class MerchantAttributePresentable(
    val binding: String = ""
) : Serializable {
    var isCollapsed: Boolean = true
    var children: ArrayList<MerchantAttributePresentable> = ArrayList()
}
