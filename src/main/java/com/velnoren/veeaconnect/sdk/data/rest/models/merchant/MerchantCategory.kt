/*
 * Holds one node of a merchant category tree: an id, a name read from the "category" key, and
 * child nodes of the same type.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class MerchantCategory(
    @SerializedName("id")
    val id: Long,

    @SerializedName("category")
    val name: String,

    @SerializedName("children")
    val children: ArrayList<MerchantCategory>?)
