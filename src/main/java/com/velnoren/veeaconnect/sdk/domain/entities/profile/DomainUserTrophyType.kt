/*
 * Parses trophy type strings leniently, falling back to UNKNOWN, and has no toString counterpart.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

enum class DomainUserTrophyType {
    UNKNOWN,
    ONE_TIME;

    companion object {
        private val VAL_ONE_TIME: String
            get() = "ONE_TIME"

        /**
         * Null, any string other than an exact "ONE_TIME", and even "UNKNOWN" all yield UNKNOWN,
         * so this never throws.
         */
        fun fromString(domainUserTrophyTypeString: String?): DomainUserTrophyType {
            return when(domainUserTrophyTypeString) {
                VAL_ONE_TIME -> DomainUserTrophyType.ONE_TIME
                else -> DomainUserTrophyType.UNKNOWN
            }
        }
    }
}
