package com.velnoren.veeaconnect.sdk.domain.entities;

/**
 * Processing codes used for transaction handling.
 *
 * format: PR AC BA
 */
public enum TransactionProcessingCode {
    /**
     * Purchase and reversal share one code, so the code alone cannot tell them apart.
     */
    CREDIT_PURCHASE_OR_REVERSAL("003000"),
    DEBIT_PURCHASE_OR_REVERSAL("000000"),
    CREDIT_REFUND("200030"),
    DEBIT_REFUND("200000"),
    /**
     * Credit card balance inquiries
     */
    CREDIT_BALANCE_INQUIRIES("313000"),
    /**
     * Debit card balance inquiry
     */
    DEBIT_BALANCE_INQUIRY("300000");

    /**
     * Six-digit string; there is no lookup from a code back to its constant.
     */
    private final String stringVal;
    
    TransactionProcessingCode(String stringVal) {
        this.stringVal = stringVal;
    }

    public String getStringVal() {
        return stringVal;
    }
}
