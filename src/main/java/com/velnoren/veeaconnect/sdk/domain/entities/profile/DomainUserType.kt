/*
 * Converts user roles to and from string codes through private getters that both directions share,
 * so each value round-trips.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

enum class DomainUserType {
    UNKNOWN,
    VERIFIED,
    EDITOR,
    USER,
    VEEAPAY_TESTER;

    /**
     * Shortcut for toString; for example EDITOR.stringValue is "editor", and fromString("editor")
     * returns EDITOR.
     */
    val stringValue: String
        get() = Companion.toString(this)

    companion object {
        private val VAL_UNKNOWN: String
            get() = ""
        // VERIFIED is written as "brand", so this string differs from the constant's name;
        // toString and fromString stay in step only because both use this getter.
        private val VAL_VERIFIED: String
            get() = "brand"
        private val VAL_EDITOR: String
            get() = "editor"
        private val VAL_USER: String
            get() = "user"
        private val VAL_VEEAPAY_TESTER: String
            get() = "veeapay_tester"

        fun toString(domainUserType: DomainUserType): String {
            return when(domainUserType) {
                DomainUserType.UNKNOWN -> VAL_UNKNOWN
                DomainUserType.VERIFIED -> VAL_VERIFIED
                DomainUserType.EDITOR -> VAL_EDITOR
                DomainUserType.USER -> VAL_USER
                DomainUserType.VEEAPAY_TESTER -> VAL_VEEAPAY_TESTER
                else -> throw IllegalArgumentException("Unsupported domain user type $domainUserType")
            }
        }

        // Unlike DomainUserTrophyType.fromString, this throws IllegalArgumentException on an
        // unrecognised string; matching is case-sensitive, so "Editor" throws.
        fun fromString(domainUserTypeString: String): DomainUserType {
            return when(domainUserTypeString) {
                VAL_UNKNOWN -> DomainUserType.UNKNOWN
                VAL_VERIFIED -> DomainUserType.VERIFIED
                VAL_EDITOR -> DomainUserType.EDITOR
                VAL_USER -> DomainUserType.USER
                VAL_VEEAPAY_TESTER -> DomainUserType.VEEAPAY_TESTER
                else -> throw IllegalArgumentException("Unsupported domain user type string $domainUserTypeString")
            }
        }
    }
}
