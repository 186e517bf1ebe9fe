/*
 * Maps the single trophy category type to and from its string form; both directions read the same
 * private getter, so a value written by toString reads back through fromString.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

enum class DomainUserTrophyCategoryType {
    PROGRESS;

    companion object {
        private val VAL_PROGRESS: String
            get() = "PROGRESS"

        fun toString(domainUserTrophyCategoryType: DomainUserTrophyCategoryType): String {
            return when(domainUserTrophyCategoryType) {
                DomainUserTrophyCategoryType.PROGRESS -> VAL_PROGRESS
                else -> throw IllegalArgumentException("Unsupported category type $domainUserTrophyCategoryType")
            }
        }

        /**
         * Matching is exact and case-sensitive: "progress" or any other string throws
         * IllegalArgumentException instead of falling back to a default.
         */
        fun fromString(domainUserTrophyCategoryTypeString: String): DomainUserTrophyCategoryType {
            return when(domainUserTrophyCategoryTypeString) {
                VAL_PROGRESS -> PROGRESS
                else -> throw IllegalArgumentException("Unsupported category type string $domainUserTrophyCategoryTypeString")
            }
        }
    }
}
