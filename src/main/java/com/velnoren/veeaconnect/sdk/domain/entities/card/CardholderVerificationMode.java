/*
 * Gives each cardholder verification mode a fixed integer code; fromIntVal turns a boxed code back
 * into its constant.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.card;

public enum CardholderVerificationMode {
    FAILED_CVM_PROCESSING(0x00),
    PLAINTEXT_PIN_VERIFICATION_PERFORMED_BY_ICC(0x01),
    ENCIPHERED_PIN_VERIFIED_ONLINE(0x02),
    PLAINTEXT_PIN_VERIFICATION_PERFORMED_BY_ICC_AND_SIGNATURE(0x03),
    ENCIPHERED_PIN_VERIFICATION_PERFORMED_BY_ICC(0x04),
    ENCIPHERED_PIN_VERIFICATION_PERFORMED_BY_ICC_AND_SIGNATURE(0x05),

    SIGNATURE_PAPER(0x1E),
    NO_CVM(0x1F),
    UNAVAILABLE_VALUE(0x3F);

    private final int intVal;

    CardholderVerificationMode(int intVal){
        this.intVal = intVal;
    }

    public int getIntVal() {
        return intVal;
    }

    /**
     * A null code yields null, while an unmatched code such as 0x06 throws
     * IllegalArgumentException instead of falling back, so callers must handle both outcomes.
     */
    public static CardholderVerificationMode fromIntVal(Integer obj){
        if (obj == null) return null;
        for (CardholderVerificationMode verification: CardholderVerificationMode.values()) {
            // obj is unboxed for this comparison; the null check above keeps that unboxing from
            // throwing NullPointerException.
            if (verification.getIntVal() == obj)
                return verification;
        }

        throw new IllegalArgumentException("cannot convert int: " + obj + " to CardholderVerification enum");
    }
}
