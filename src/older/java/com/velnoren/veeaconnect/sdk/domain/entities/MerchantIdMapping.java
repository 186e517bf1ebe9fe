/*
 * Maps one merchant id to four payment-side merchant ids, one for each payment type: credit,
 * debit, token and EBT. getPaymentMerchantId picks among them by PaymentType, so callers can look
 * up the id for a payment without naming a field.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class MerchantIdMapping implements Serializable {
    private final long veeaMerchantId;
    private final long creditPaymentMerchantId;
    private final long debitPaymentMerchantId;
    private final long tokenPaymentMerchantId;
    private final long ebtPaymentMerchantId;

    public MerchantIdMapping(final long veeaMerchantId,
                             final long creditPaymentMerchantId,
                             final long debitPaymentMerchantId,
                             final long tokenPaymentMerchantId,
                             final long ebtPaymentMerchantId) {
        this.veeaMerchantId = veeaMerchantId;
        this.creditPaymentMerchantId = creditPaymentMerchantId;
        this.debitPaymentMerchantId = debitPaymentMerchantId;
        this.tokenPaymentMerchantId = tokenPaymentMerchantId;
        this.ebtPaymentMerchantId = ebtPaymentMerchantId;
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

    /**
     * Selects the field for the given type; for example, DEBIT returns debitPaymentMerchantId. A
     * PaymentType constant outside these four reaches default and throws IllegalArgumentException,
     * and a null paymentType throws NullPointerException when the switch runs.
     */
    public long getPaymentMerchantId(final PaymentType paymentType) {
        // The starting 0 is never returned: each matching case overwrites it, and default throws.
        long merchantId = 0;
        switch (paymentType) {
            case CREDIT: merchantId = getCreditPaymentMerchantId(); break;
            case DEBIT: merchantId = getDebitPaymentMerchantId(); break;
            case TOKEN: merchantId = getTokenPaymentMerchantId(); break;
            case EBT: merchantId = getEbtPaymentMerchantId(); break;
            default:
                throw new IllegalArgumentException("invalid payment type: " + paymentType);
        }
        return merchantId;
    }
}
