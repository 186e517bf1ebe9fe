/*
 * Field 013 holds the local date as two-digit month and day. setDate reads the system clock in the
 * default time zone, so 5 March gives "0305".
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import org.threeten.bp.LocalDateTime;

import java.util.Locale;

public class LocalDate extends ISOField<String> {

    public void setDate() {
        LocalDateTime curLocalDateTime = LocalDateTime.now();
        int month = curLocalDateTime.getMonthValue();
        int day = curLocalDateTime.getDayOfMonth();
        data = String.format(Locale.US, "%02d%02d", month, day);
    }

    public LocalDate() {
        setFieldNum("013");
    }

    public LocalDate(String val) {
        this();
        data = val;
    }

}
