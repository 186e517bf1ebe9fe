/*
 * Collapses the nine CardholderVerificationMode constants into four display statements, and parses
 * display text back into a statement. fromCardHolderVerificationResults maps with a switch, while
 * fromString compares normalized forms so that differences in spacing, case and punctuation still
 * match.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.card;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public enum PinStatement {
    PIN_VERIFIED_SIGNATURE("PIN Verified - Signature"),
    PIN_VERIFIED("PIN Verified"),
    SIGNATURE_PAPER("Signature (Paper)"),
    NO_CVM("No CVM");

    private final String stringVal;

    PinStatement(String stringVal){
        this.stringVal = stringVal;
    }

    public String getStringVal() {
        return stringVal;
    }

    /**
     * A null mode returns null rather than throwing.
     */
    public static PinStatement fromCardHolderVerificationResults(CardholderVerificationMode verification) {
        if (verification == null) return null;
        switch (verification){

            case PLAINTEXT_PIN_VERIFICATION_PERFORMED_BY_ICC:
            case ENCIPHERED_PIN_VERIFIED_ONLINE:
            case ENCIPHERED_PIN_VERIFICATION_PERFORMED_BY_ICC:
                return PinStatement.PIN_VERIFIED;

            case PLAINTEXT_PIN_VERIFICATION_PERFORMED_BY_ICC_AND_SIGNATURE:
            case ENCIPHERED_PIN_VERIFICATION_PERFORMED_BY_ICC_AND_SIGNATURE:
                return PinStatement.PIN_VERIFIED_SIGNATURE;

            case SIGNATURE_PAPER:
                return PinStatement.SIGNATURE_PAPER;

            case NO_CVM:
            case UNAVAILABLE_VALUE:
            case FAILED_CVM_PROCESSING:
                return PinStatement.NO_CVM;

            // Every current CardholderVerificationMode constant is listed above, so this branch is
            // reached only by a constant added to that enum later.
            default:
                return PinStatement.SIGNATURE_PAPER;
        }

    }

    /**
     * Blank input, including whitespace only, returns null; otherwise both sides are normalized
     * before comparing, so " signature (paper) " becomes "signaturepaper" and matches
     * SIGNATURE_PAPER, while unknown text throws IllegalArgumentException.
     */
    public static PinStatement fromString(String pinStatementString) {
        if (StringUtils.isBlank(pinStatementString))
            return null;

        String normalizedPinStatementString = normalizedString(pinStatementString);
        if (normalizedString(PIN_VERIFIED_SIGNATURE.stringVal).equalsIgnoreCase(normalizedPinStatementString))
            return PIN_VERIFIED_SIGNATURE;
        if (normalizedString(PIN_VERIFIED.stringVal).equalsIgnoreCase(normalizedPinStatementString))
            return PIN_VERIFIED;
        if (normalizedString(SIGNATURE_PAPER.stringVal).equalsIgnoreCase(normalizedPinStatementString))
            return SIGNATURE_PAPER;
        if (normalizedString(NO_CVM.stringVal).equalsIgnoreCase(normalizedPinStatementString))
            return NO_CVM;

        throw new IllegalArgumentException(String.format("cannot convert \"%s\" into a PinStatement ", pinStatementString));
    }

    /**
     * Trims and lowercases with Locale.US, so the result does not depend on the device locale,
     * then strips plus signs, whitespace, parentheses and hyphens; "PIN Verified - Signature"
     * becomes "pinverifiedsignature".
     */
    private static String normalizedString(String pinStatement) {
        return pinStatement.trim().toLowerCase(Locale.US).replaceAll("[\\+\\s()-]", "");
    }
}
