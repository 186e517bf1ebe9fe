/*
 * Transaction status codes as short constants from 0 to 4; the class holds no fields or methods
 * beyond them.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

public class PaymentData {

    public static final short TRANSACTION_NO_STATUS = 0;
    public static final short TRANSACTION_ACCEPTED = 1;
    public static final short TRANSACTION_DECLINED = 2;
    public static final short TRANSACTION_FAILED = 3;
    public static final short TRANSACTION_CANCELLED = 4;

}
