/*
 * Describes a team: its own id, the id of the organization it belongs to, a name and a default
 * flag, all final and set by the constructor.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class OrganizationTeam implements Serializable {
    private final long id;
    private final long organizationId;
    private final String name;
    private final boolean isDefault;

    /**
     * id and organizationId are both long, so swapping the first two arguments still compiles.
     */
    public OrganizationTeam(final long id,
                            final long organizationId,
                            final String name,
                            final boolean isDefault) {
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

    public boolean isDefault() {
        return isDefault;
    }
}
