/*
 * Serializable, mutable holder for an employee-name print flag plus the employee's name and
 * position.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt

import java.io.Serializable

data class ReceiptEmployeeCustomizationRequest(
    var printEmployeeName: Boolean,
    var employeePosition: String,
    var employeeName: String
) : Serializable
