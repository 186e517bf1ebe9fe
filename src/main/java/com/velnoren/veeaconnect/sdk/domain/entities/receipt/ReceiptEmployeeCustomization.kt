/*
 * Serializable employee receipt settings; nullable ids default to -1 and startTimestamp to 0,
 * printEmployeeName to false and the text fields to empty.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt

import java.io.Serializable

data class ReceiptEmployeeCustomization(
    val id: Int? = -1,
    val employmentId: Int? = -1,
    val startTimestamp: Long? = 0L,
    val printEmployeeName: Boolean = false,
    val employeePosition: String = "",
    val employeeName: String = ""
) : Serializable
