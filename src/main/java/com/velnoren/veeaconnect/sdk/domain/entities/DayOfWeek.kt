/*
 * Holds one weekday's opening state as mutable flags plus time intervals. It starts as UNDEFINED,
 * with every flag false and no intervals.
 */
package com.velnoren.veeaconnect.sdk.domain.entities

import java.io.Serializable

class DayOfWeek : Serializable {
    var dayId: Weekdays = Weekdays.UNDEFINED
    var isOpen: Boolean = false
    var isAllDayOpen: Boolean = false
    var isAllDayClosed: Boolean = false
    var isUndefined: Boolean = false
    var intervals: ArrayList<DayOfWeekInterval> = ArrayList()
}
