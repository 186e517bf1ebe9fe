/*
 * Carries field number "007" as a ten-digit GMT timestamp in month, day, hour, minute, second
 * order, with no year.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import java.util.Locale;

public class TransmissionTimeDate extends ISOField<String> {

    public void setCurrentDateAndTime() {
        LocalDateTime curLocalDateTime = LocalDateTime.now(ZoneId.of("GMT"));
        int month = curLocalDateTime.getMonthValue();
        int day = curLocalDateTime.getDayOfMonth();
        int hour = curLocalDateTime.getHour();
        int min = curLocalDateTime.getMinute();
        int sec = curLocalDateTime.getSecond();

        // Locale.US keeps the digits ASCII. For example, 3 March at 14:25:30 GMT gives
        // "0303142530".
        this.data = String.format(Locale.US, "%02d%02d%02d%02d%02d",
                month,
                day,
                hour,
                min,
                sec
        );
    }

    /**
     * Leaves data unset until setCurrentDateAndTime runs. A SysTraceAuditNum built from this
     * object needs that call to have happened first.
     */
    public TransmissionTimeDate() {
        this.setFieldNum("007");
    }

    public TransmissionTimeDate(String val) {
        this();
        this.data = val;
    }



}
