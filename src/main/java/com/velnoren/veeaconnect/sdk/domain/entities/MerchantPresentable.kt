/*
 * Holds a merchant's display data as mutable, serializable fields with empty or zero defaults, and
 * derives two category strings from the raw categories text. categoriesWellFormed rewrites the
 * separators, and mainDisplayCategory picks the first entry from that result. Both are lazy, so
 * each is computed on first access and cached, and later changes to categories do not update them.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings

import java.io.Serializable

/**
 * The same divider is used to build the normalized list and to split it, which keeps the two
 * derived values consistent.
 */
private const val DESIRED_CATEGORIES_DIVIDER = ", "

@SuppressFBWarnings("SBSC_USE_STRINGBUFFER_CONCATENATION")
open class MerchantPresentable(
    var id: Long = 0,
    var name: String = "",
    var photo: String = "",
    val photoExtras: ArrayList<MerchantPhotoPresentable> = arrayListOf(),
    var sourceType: String = "",
    var address: String = "",
    var addressP1: String = "",
    var addressP2: String = "",
    var locality: String = "",
    var region: String = "",
    var neighborhood: String = "",
    var country: String = "",
    var postCode: String = "",
    var contexts: List<MerchantContext> = arrayListOf(),
    var employmentCount: Int = 0,
    var claimed: Boolean = false,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var phones: String = "",
    val phonesAsList: ArrayList<String> = arrayListOf(),
    var emails: String = "",
    val emailsAsList: ArrayList<String> = arrayListOf(),
    var website: String = "",
    val workHours: ArrayList<DayOfWeek> = arrayListOf(),
    var categories: String = "",
    val extras: List<MerchantAttributePresentable> = arrayListOf(),
    val nonDisplayableExtras: List<MerchantAttributePresentable> = arrayListOf()
): Serializable {
    // Normalizes ";" and "," separators (with any trailing whitespace) to ", "
    val categoriesWellFormed: String by lazy { categories.replace(Regex("[;]\\s*|[,]\\s*"), DESIRED_CATEGORIES_DIVIDER) }
    /**
     * Example: "Cafe;Bakery" becomes "Cafe, Bakery", which yields "Cafe". Text with no separator
     * falls back to the raw categories string.
     */
    val mainDisplayCategory: String by lazy {
        if(categoriesWellFormed.contains(DESIRED_CATEGORIES_DIVIDER))
            categoriesWellFormed.split(DESIRED_CATEGORIES_DIVIDER).firstOrNull().orEmpty()
        else
            categories
    }

    /**
     * Any string rendering of this object shows only the merchant name.
     */
    override fun toString(): String {
        return name
    }
}
