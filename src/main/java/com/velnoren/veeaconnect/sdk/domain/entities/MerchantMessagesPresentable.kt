/*
 * Groups new messages into lists under string keys, alongside mutable lists of dismissed and seen
 * strings.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

import java.io.Serializable

class MerchantMessagesPresentable : Serializable {
    var new = HashMap<String, ArrayList<MerchantMessagePresentable>>()
    var dismissed = ArrayList<String>()
    var seen = ArrayList<String>()
}
