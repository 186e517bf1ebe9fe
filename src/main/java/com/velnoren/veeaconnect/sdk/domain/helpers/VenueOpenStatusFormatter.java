package com.velnoren.veeaconnect.sdk.domain.helpers;

import com.velnoren.veeaconnect.sdk.domain.entities.DayOfWeek;

import java.util.List;

public interface VenueOpenStatusFormatter {
    /**
     * Open and close times are boxed Doubles, so null can reach implementations.
     */
    String formatOpenStatus(Double timeOpen, Double timeClose, List<DayOfWeek> workingDays);
}
