/*
 * Holds one response's employee roles in three groups (owner, manager and staff), each a list read
 * by Gson and returned as is.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseOrganizationInfoRoles {
    /**
     * The JSON keys end in "Role" and the field names drop it. A group whose key is missing stays
     * null rather than empty, so callers must check before iterating.
     */
    @SerializedName("ownerRole")
    private final List<ResponseOrganizationEmployeeRole> owner;
    @SerializedName("managerRole")
    private final List<ResponseOrganizationEmployeeRole> manager;
    @SerializedName("staffRole")
    private final List<ResponseOrganizationEmployeeRole> staff;

    public ResponseOrganizationInfoRoles(List<ResponseOrganizationEmployeeRole> owner, List<ResponseOrganizationEmployeeRole> manager, List<ResponseOrganizationEmployeeRole> staff) {
        this.owner = owner;
        this.manager = manager;
        this.staff = staff;
    }

    public List<ResponseOrganizationEmployeeRole> getOwner() {
        return owner;
    }

    public List<ResponseOrganizationEmployeeRole> getManager() {
        return manager;
    }

    public List<ResponseOrganizationEmployeeRole> getStaff() {
        return staff;
    }
}
