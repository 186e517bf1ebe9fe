/*
 * Field 053, which can only be built through create(). A value whose length is not 4 throws
 * IllegalArgumentException. The check counts characters and does not test that they are digits,
 * and a null value fails on length().
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

/*Amex card identifier, ISO field 53.
Expected length: 4 digits
 */
public final class AmexCardIdentifier extends ISOField {

    private static final int EXPECTED_DATA_LENGTH = 4;

    private AmexCardIdentifier(String val) {
        setFieldNum("053");
        if (val.length() != EXPECTED_DATA_LENGTH) {
            throw new IllegalArgumentException("length must be " + EXPECTED_DATA_LENGTH);
        }
        data = val;
    }

    public static AmexCardIdentifier create(String num) {
        return new AmexCardIdentifier(num);
    }
}
