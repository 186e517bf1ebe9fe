/*
 * Holds a promotion's schedule as Long values; a start date is required, while the end date may be
 * absent.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.promotions

class JsonPromotionDates(
    val scheduleStartDate: Long,
    val scheduleEndDate: Long?)
