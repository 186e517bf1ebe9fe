/*
 * Maps transaction kinds to six-character processing code strings and back. Callers pick a kind
 * with the int constants, and setProcessingCode writes the matching string into the inherited
 * data. getProcType reads that string back into a constant, and getPaymentType turns the constant
 * into credit or debit. A purchase and a reversal share one string per card type, so the reverse
 * lookup cannot tell them apart and answers with the combined PUR_OR_REV constants.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;

public class ProcessingCode extends ISOField<String> {
    public static final int CREDIT_PURCHASE = 0;
    public static final int DEBIT_PURCHASE = 1;
    public static final int CREDIT_REVERSALS = 2;
    public static final int DEBIT_REVERSALS = 3;
    public static final int CREDIT_REFUND = 4;
    public static final int DEBIT_REFUND = 5;
    public static final int CREDIT_BALANCE_INQUIRIES = 6;
    public static final int DEBIT_BALANCE_INQUIRY = 8;
    public static final int UNKNOWN = 100;
    /**
     * getProcType returns these because a purchase and a reversal of the same card type are
     * written with the same string.
     */
    public static final int CREDIT_PUR_OR_REV = 101;
    public static final int DEBIT_PUR_OR_REV = 102;

    public void setProcessingCode(int type) {
        switch (type) {
            case CREDIT_PURCHASE -> data = "003000";
            case DEBIT_PURCHASE -> data = "000000";
            case CREDIT_REVERSALS -> data = "003000";
            case DEBIT_REVERSALS -> data = "000000";
            case CREDIT_REFUND -> data = "200030";
            case DEBIT_REFUND -> data = "200000";
            case CREDIT_BALANCE_INQUIRIES -> data = "313000";
            case DEBIT_BALANCE_INQUIRY -> data = "300000";
            // Any int outside the eight writable kinds is rejected here, including UNKNOWN and the
            // two combined constants.
            default -> throw new IllegalArgumentException("Unsupported type " + type);
        }
    }

    public ProcessingCode() {
        super.setFieldNum("003");
    }

    public ProcessingCode(String processingCode) {
        super.setFieldNum("003");
        this.data = processingCode;
    }

    public int getProcType() {
        // Switching on a String throws NullPointerException when data is null. Example: after
        // setProcessingCode(CREDIT_REVERSALS) this returns CREDIT_PUR_OR_REV, not
        // CREDIT_REVERSALS.
        return switch (data) {
            case "003000" -> CREDIT_PUR_OR_REV;
            case "000000" -> DEBIT_PUR_OR_REV;
            case "200030" -> CREDIT_REFUND;
            case "200000" -> DEBIT_REFUND;
            case "313000" -> CREDIT_BALANCE_INQUIRIES;
            case "300000" -> DEBIT_BALANCE_INQUIRY;
            default -> UNKNOWN;
        };
    }

    public PaymentType getPaymentType() {

        return switch (getProcType()) {
            case CREDIT_PURCHASE -> PaymentType.CREDIT;
            case DEBIT_PURCHASE -> PaymentType.DEBIT;
            case CREDIT_REVERSALS -> PaymentType.CREDIT;
            case DEBIT_REVERSALS -> PaymentType.DEBIT;
            case CREDIT_REFUND -> PaymentType.CREDIT;
            case DEBIT_REFUND -> PaymentType.DEBIT;
            case CREDIT_BALANCE_INQUIRIES -> PaymentType.CREDIT;
            case DEBIT_BALANCE_INQUIRY -> PaymentType.DEBIT;
            case CREDIT_PUR_OR_REV -> PaymentType.CREDIT;
            case DEBIT_PUR_OR_REV -> PaymentType.DEBIT;
            // Reached when getProcType gives UNKNOWN, that is, when data holds a string outside
            // the six known codes.
            default -> throw new IllegalArgumentException("cannot determine payment type based on proc type: " + getProcType());
        };
    }
}
