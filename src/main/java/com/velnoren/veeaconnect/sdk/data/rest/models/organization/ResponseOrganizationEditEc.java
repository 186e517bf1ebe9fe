/*
 * Nested employeeCount object with two boxed counts keyed manager and staff. Either one is null
 * when its key is absent, so callers must check before unboxing.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

public class ResponseOrganizationEditEc {
    @SerializedName("manager")
    private final Integer manager;
    @SerializedName("staff")
    private final Integer staff;

    public ResponseOrganizationEditEc(Integer manager, Integer staff) {
        this.manager = manager;
        this.staff = staff;
    }

    public Integer getManager() {
        return manager;
    }

    public Integer getStaff() {
        return staff;
    }
}
