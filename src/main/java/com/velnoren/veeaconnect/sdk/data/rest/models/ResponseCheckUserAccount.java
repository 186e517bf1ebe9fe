/*
 * Immutable Gson-mapped holder for a reply that carries a list of teams, a flag saying whether a
 * user account exists, the user's details and a list of employment records; it has no logic beyond
 * its constructor and getters.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationEmployee;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationTeam;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationUser;

import java.util.List;

public class ResponseCheckUserAccount {

    @SerializedName("teams")
    private final List<ResponseOrganizationTeam> teams;

    /**
     * A primitive, so when the key is missing from the JSON this field stays false rather than
     * null.
     */
    @SerializedName("userAccountExists")
    private final boolean userAccountExists;

    /**
     * Read from the JSON key userInfo, not user; renaming the field is harmless, but changing the
     * annotation breaks parsing.
     */
    @SerializedName("userInfo")
    private final ResponseOrganizationUser user;

    @SerializedName("userEmploymentInfo")
    private final List<ResponseOrganizationEmployee> employmentInfo;

    public ResponseCheckUserAccount(List<ResponseOrganizationTeam> teams, boolean userAccountExists, ResponseOrganizationUser user, List<ResponseOrganizationEmployee> employmentInfo) {
        this.teams = teams;
        this.userAccountExists = userAccountExists;
        this.user = user;
        this.employmentInfo = employmentInfo;
    }

    public List<ResponseOrganizationTeam> getTeams() {
        return teams;
    }

    public boolean getUserAccountExists() {
        return userAccountExists;
    }

    public ResponseOrganizationUser getUser() {
        return user;
    }

    public List<ResponseOrganizationEmployee> getEmploymentInfo() {
        return employmentInfo;
    }

}
