/*
 * Serializable category tree node with an id, a name and nested child categories.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

import java.io.Serializable

class MerchantCategoryPresentable : Serializable {
    var id: Long = 0
    var name: String = ""
    var children: ArrayList<MerchantCategoryPresentable> = ArrayList()
}
