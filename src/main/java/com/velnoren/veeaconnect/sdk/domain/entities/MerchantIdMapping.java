/*
 * Associates one Veea merchant id with the separate merchant ids used for each payment type.
 * Callers can ask getPaymentMerchantId for the stored id that matches a PaymentType instead of
 * choosing among five getters themselves.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class MerchantIdMapping implements Serializable {
    private final long veeaMerchantId;
    private final long creditPaymentMerchantId;
    private final long debitPaymentMerchantId;
    private final long tokenPaymentMerchantId;
    private final long ebtPaymentMerchantId;
    private final long citconPaymentMerchantId;

    /**
     * Each argument is stored as given; no id is checked for zero, negative or duplicate values.
     */
    public MerchantIdMapping(
            final long newVeeaMerchantId,
            final long newCreditPaymentMerchantId,
            final long newDebitPaymentMerchantId,
            final long newTokenPaymentMerchantId,
            final long newEbtPaymentMerchantId,
            final long newCitconPaymentMerchantId
    ) {
        veeaMerchantId = newVeeaMerchantId;
        creditPaymentMerchantId = newCreditPaymentMerchantId;
        debitPaymentMerchantId = newDebitPaymentMerchantId;
        tokenPaymentMerchantId = newTokenPaymentMerchantId;
        ebtPaymentMerchantId = newEbtPaymentMerchantId;
        citconPaymentMerchantId = newCitconPaymentMerchantId;
    }

    public long getVeeaMerchantId() {
        return veeaMerchantId;
    }

    public long getCreditPaymentMerchantId() {
        return creditPaymentMerchantId;
    }

    public long getDebitPaymentMerchantId() {
        return debitPaymentMerchantId;
    }

    public long getTokenPaymentMerchantId() {
        return tokenPaymentMerchantId;
    }

    public long getEbtPaymentMerchantId() {
        return ebtPaymentMerchantId;
    }

    public long getCitconPaymentMerchantId() {
        return citconPaymentMerchantId;
    }

    /**
     * Maps CREDIT, DEBIT, TOKEN, EBT and CITCON to their stored ids; for example, CREDIT returns
     * getCreditPaymentMerchantId(). A null paymentType throws NullPointerException, because
     * switching on a null enum does.
     */
    public long getPaymentMerchantId(final PaymentType paymentType) {
        switch (paymentType) {
            case CREDIT:
                return getCreditPaymentMerchantId();
            case DEBIT:
                return getDebitPaymentMerchantId();
            case TOKEN:
                return getTokenPaymentMerchantId();
            case EBT:
                return getEbtPaymentMerchantId();
            case CITCON:
                return getCitconPaymentMerchantId();
            // Reached only by PaymentType constants without a case above, which get
            // IllegalArgumentException; a new payment type therefore needs a field, a getter and a
            // case here.
            default:
                throw new IllegalArgumentException("Unsupported payment type: " + paymentType);
        }
    }
}
