/*
 * Maps the two collection kinds to and from lowercase strings through companion functions, and
 * stringValue reuses toString.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

enum class DomainUserCollectionType {
    FOLLOWED, OWNED;

    val stringValue: String
        get() = toString(this)

    companion object {
        private const val VAL_FOLLOWED = "followed"
        private const val VAL_OWNED = "owned"

        // Because of the else branch, a constant added without its own branch here compiles and
        // then throws IllegalArgumentException at run time.
        fun toString(domainUserCollectionType: DomainUserCollectionType): String = when (domainUserCollectionType) {
            FOLLOWED -> VAL_FOLLOWED
            OWNED -> VAL_OWNED
            else -> throw IllegalArgumentException("Unsupported user collection type $domainUserCollectionType")
        }

        // Matching is exact and case-sensitive, so "Owned" or " owned" throws, while
        // fromString(x.stringValue) returns x.
        fun fromString(domainUserCollectionTypeString: String): DomainUserCollectionType = when {
            domainUserCollectionTypeString == VAL_FOLLOWED -> FOLLOWED
            domainUserCollectionTypeString == VAL_OWNED -> OWNED
            else -> throw IllegalArgumentException("Unsupported user collection type string $domainUserCollectionTypeString")
        }
    }
}
