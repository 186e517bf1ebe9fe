/*
 * Stores opening hours per weekday, each day as a list of lists of strings that this class passes
 * through without reading. Instances are built once through the constructor, and DEFAULT_HOURS
 * gives a shared value with all seven days empty.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MerchantHours implements Serializable {
    /**
     * Collections.emptyList returns an immutable list, so the lists handed out by this shared
     * instance throw UnsupportedOperationException if a caller tries to add to them.
     */
    public static final MerchantHours DEFAULT_HOURS = new MerchantHours(Collections.emptyList(),
            Collections.emptyList(),
            Collections.emptyList(),
            Collections.emptyList(),
            Collections.emptyList(),
            Collections.emptyList(),
            Collections.emptyList());
    private final List<List<String>> sunday;
    private final List<List<String>> monday;
    private final List<List<String>> tuesday;
    private final List<List<String>> wednesday;
    private final List<List<String>> thursday;
    private final List<List<String>> friday;
    private final List<List<String>> saturday;

    /**
     * All seven parameters share one type, so arguments passed in the wrong day order still
     * compile; the order runs from Sunday first to Saturday last.
     */
    public MerchantHours(final List<List<String>> sunday,
                         final List<List<String>> monday,
                         final List<List<String>> tuesday,
                         final List<List<String>> wednesday,
                         final List<List<String>> thursday,
                         final List<List<String>> friday,
                         final List<List<String>> saturday) {
        this.sunday = sunday;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
    }

    public List<List<String>> getSunday() {
        return sunday;
    }

    public List<List<String>> getMonday() {
        return monday;
    }

    public List<List<String>> getTuesday() {
        return tuesday;
    }

    public List<List<String>> getWednesday() {
        return wednesday;
    }

    public List<List<String>> getThursday() {
        return thursday;
    }

    public List<List<String>> getFriday() {
        return friday;
    }

    public List<List<String>> getSaturday() {
        return saturday;
    }
}
