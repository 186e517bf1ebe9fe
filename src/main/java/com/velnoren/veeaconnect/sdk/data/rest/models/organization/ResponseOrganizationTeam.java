/*
 * Holds one team from a response and copies it into the domain OrganizationTeam.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationTeam;

public class ResponseOrganizationTeam {
    @SerializedName("teamId")
    private final long id;
    /**
     * The "organization" key carries a numeric id here, not a nested object.
     */
    @SerializedName("organization")
    private final long organizationId;
    @SerializedName("name")
    private final String name;
    @SerializedName("isDefault")
    private final boolean isDefault;

    public ResponseOrganizationTeam(long id, long organizationId, String name, boolean isDefault) {
        this.id = id;
        this.organizationId = organizationId;
        this.name = name;
        this.isDefault = isDefault;
    }

    public long getId() {
        return id;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public String getName() {
        return name;
    }

    /**
     * Named getDefault rather than isDefault, so the flag is read with this name.
     */
    public boolean getDefault() {
        return isDefault;
    }

    /**
     * Passes the four fields in constructor order (id, organization id, name, flag), so a
     * reordering in OrganizationTeam must be matched here.
     */
    public OrganizationTeam toOrganizationTeam() {
        return new OrganizationTeam(id, organizationId, name, isDefault);
    }
}
