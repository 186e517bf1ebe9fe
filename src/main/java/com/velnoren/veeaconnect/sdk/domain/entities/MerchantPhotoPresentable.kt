/*
 * Serializable holder of image and attribution strings, each a mutable string that starts empty.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

import java.io.Serializable

class MerchantPhotoPresentable : Serializable {
    var imageUrl = ""
    var attribution = ""
    var attributionUrl = ""
    var attributionLogoUrl = ""
    var userPhoto = ""
}
