package com.velnoren.veeaconnect.sdk.domain.entities.promotions

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings

/**
 * Represents the different requirements for a user so that it can be eligible to take advantage
 * of a promotion.
 */
@SuppressFBWarnings("UPM_UNCALLED_PRIVATE_METHOD")
enum class PromotionEligibilityRequirement {

    /** Specifies that the user needs no particular requirements to become eligible to take advantage of this promotion. */
    NONE,

    /** Specifies that the user needs to make a particular minimum amount of purchases to take advantage of this promotion. */
    MINIMUM_SPENDING;

    companion object {

        /**
         * These are var, not const. Reassigning one changes both the string written out and the
         * string accepted by fromString.
         */
        private var VAL_STRING_NONE = "none"
        private var VAL_STRING_MINIMUM = "minimumSpending"

        /**
         * Returns the eligibility requirement type as a string
         */
        fun toString(promotionEligibilityRequirement: PromotionEligibilityRequirement): String {
            return when (promotionEligibilityRequirement) {
                NONE -> VAL_STRING_NONE
                MINIMUM_SPENDING -> VAL_STRING_MINIMUM
                else -> throw IllegalArgumentException(
                        "Unsupported promotion eligibility requirement of "
                                + promotionEligibilityRequirement)
            }
        }

        /**
         * Create a promotion eligibility requirement from a string
         */
        fun fromString(promotionEligibilityRequirementString: String): PromotionEligibilityRequirement {
            // Matching is exact and case-sensitive against the mixed-case "minimumSpending".
            // "minimumspending" or "MINIMUM_SPENDING" throws IllegalArgumentException.
            return when (promotionEligibilityRequirementString) {
                VAL_STRING_NONE -> NONE
                VAL_STRING_MINIMUM -> MINIMUM_SPENDING
                else -> throw IllegalArgumentException(
                        "Unsupported promotion eligibility requirement string "
                                + promotionEligibilityRequirementString)
            }
        }

    }

    /**
     * Returns this promotion eligibility requirement as a string
     */
    val stringValue
        get() = toString(this)

}
