/*
 * Holds one key and value pair, and clone makes a shallow copy through Object.clone.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.promotions

import java.io.Serializable

class PromoSetting(var key: String, val value: String) : Serializable,Cloneable{
    public override fun clone(): Any
    {
        return super.clone()
    }

}
