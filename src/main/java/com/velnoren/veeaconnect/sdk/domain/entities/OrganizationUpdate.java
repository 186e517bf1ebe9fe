package com.velnoren.veeaconnect.sdk.domain.entities;

/**
 * New values for an organization. A null id stands for an organization not created yet.
 */
public class OrganizationUpdate {
    private final Long id;
    private final String name;
    private final long ownerId;

    public OrganizationUpdate(Long id, String name, long ownerId) {
        this.id = id;
        this.name = name;
        this.ownerId = ownerId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getOwnerId() {
        return ownerId;
    }
}
