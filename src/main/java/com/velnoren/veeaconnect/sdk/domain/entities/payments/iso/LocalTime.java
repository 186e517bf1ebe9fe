/*
 * Holds a transaction's local time as ISO field "012", either passed in as text or taken from the
 * device clock.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import org.threeten.bp.LocalDateTime;

import java.util.Locale;

public class LocalTime extends ISOField<String> {

    /**
     * 24-hour device clock time, zero-padded as HHmmss. For example, 9:05:07 gives "090507".
     */
    public void setTime() {
        LocalDateTime curLocalDateTime = LocalDateTime.now();
        int hour = curLocalDateTime.getHour();
        int min = curLocalDateTime.getMinute();
        int sec = curLocalDateTime.getSecond();
        // Locale.US keeps the digits ASCII whatever the device's locale is.
        data = String.format(Locale.US, "%02d%02d%02d", hour, min, sec);
    }

    public LocalTime() {
        setFieldNum("012");
    }

    public LocalTime(String val) {
        setFieldNum("012");
        data = val;
    }

}
