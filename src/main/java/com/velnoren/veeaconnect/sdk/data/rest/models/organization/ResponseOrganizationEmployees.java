/*
 * Holds an organization together with its employee list, as Gson reads them from one JSON object
 * under the keys "org" and "employees".
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.Organization;

import java.util.ArrayList;

public class ResponseOrganizationEmployees {

    /**
     * The JSON key is "org", not "organization", so renaming this annotation would leave the field
     * empty.
     */
    @SerializedName("org")
    private final Organization organization;
    @SerializedName("employees")
    private final ArrayList<ResponseOrganizationEmployee> employees;

    public ResponseOrganizationEmployees(Organization organization, ArrayList<ResponseOrganizationEmployee> employees) {
        this.organization = organization;
        this.employees = employees;
    }
}
