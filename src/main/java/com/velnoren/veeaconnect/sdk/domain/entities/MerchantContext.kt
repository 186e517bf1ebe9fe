package com.velnoren.veeaconnect.sdk.domain.entities

import java.io.Serializable

/**
 * One merchant context entry as a name and its value, both kept as given.
 */
class MerchantContext(
    val name: String,
    val value: String
) : Serializable
