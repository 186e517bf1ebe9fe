/*
 * Read-only Gson model of an organization's createdDate, an employeeCount object holding per-role
 * counts, a venueCount and the owner. All fields are boxed or object types, so each one is null
 * when its key is absent.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

public class ResponseOrganizationEdit {
    /**
     * createdDate is stored in a field named doc and exposed as getDoc. The value is passed
     * through as-is, with no unit conversion.
     */
    @SerializedName("createdDate")
    private final Long doc;
    @SerializedName("employeeCount")
    private final ResponseOrganizationEditEc employeesCount;
    /**
     * venueCount is a boxed Integer, so auto-unboxing it when the key was missing throws a
     * NullPointerException.
     */
    @SerializedName("venueCount")
    private final Integer venuesCount;
    @SerializedName("owner")
    private final ResponseOrganizationUser owner;

    public ResponseOrganizationEdit(Long doc, ResponseOrganizationEditEc employeesCount, Integer venuesCount, ResponseOrganizationUser owner) {
        this.doc = doc;
        this.employeesCount = employeesCount;
        this.venuesCount = venuesCount;
        this.owner = owner;
    }

    public Long getDoc() {
        return doc;
    }

    public ResponseOrganizationEditEc getEmployeesCount() {
        return employeesCount;
    }

    public Integer getVenuesCount() {
        return venuesCount;
    }

    public ResponseOrganizationUser getOwner() {
        return owner;
    }
}
