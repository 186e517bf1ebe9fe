/*
 * Named group of trophy categories, Java-serializable together with its nested categories.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

import java.io.Serializable

class DomainUserTrophyCategoriesGroup (
    val name: String,
    val categories: List<DomainUserTrophyCategory>,
) : Serializable
