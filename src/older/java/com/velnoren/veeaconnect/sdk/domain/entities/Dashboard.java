/*
 * Serializable snapshot of an organization's dashboard: its id and name, a default merchant id, an
 * invite count and invite list, employees, three role lists and employee counts. Fields are final,
 * but each list is stored and returned as the same reference. Changes made through any holder of a
 * list therefore show through the getters.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if each list implementation and its elements are serializable, which
 * Java checks when the object is written.
 */
public class Dashboard implements Serializable {

    private final long organizationId;
    private final String organizationName;
    private final long defaultMerchantId;
    /**
     * Stored separately from invites and never compared with invites.size(), so the two can
     * disagree.
     */
    private final int invitesCount;
    private final List<Invite> invites;
    private final List<OrganizationEmployee> employees;
    /**
     * All three role lists share one type; which list a role goes in is decided entirely by the
     * caller of the constructor.
     */
    private final List<OrganizationEmployeeRole> ownerRoles;
    private final List<OrganizationEmployeeRole> managerRoles;
    private final List<OrganizationEmployeeRole> staffRoles;
    private final List<OrganizationEmployeeCount> employeesCount;

    /**
     * No null checks or defensive copies: lists are kept exactly as passed, and a null list makes
     * its getter return null.
     */
    public Dashboard(long organizationId,
                     String organizationName,
                     long defaultMerchantId,
                     int invitesCount,
                     List<Invite> invites,
                     List<OrganizationEmployee> employees,
                     List<OrganizationEmployeeRole> ownerRoles,
                     List<OrganizationEmployeeRole> managerRoles,
                     List<OrganizationEmployeeRole> staffRoles,
                     List<OrganizationEmployeeCount> employeesCount) {
        this.organizationId = organizationId;
        this.organizationName = organizationName;
        this.defaultMerchantId = defaultMerchantId;
        this.invitesCount = invitesCount;
        this.invites = invites;
        this.employees = employees;
        this.ownerRoles = ownerRoles;
        this.managerRoles = managerRoles;
        this.staffRoles = staffRoles;
        this.employeesCount = employeesCount;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public long getDefaultMerchantId() {
        return defaultMerchantId;
    }

    public int getInvitesCount() {
        return invitesCount;
    }

    /**
     * Returns the stored list itself, so callers can modify the dashboard's contents through it.
     */
    public List<Invite> getInvites() {
        return invites;
    }

    public List<OrganizationEmployee> getEmployees() {
        return employees;
    }

    public List<OrganizationEmployeeRole> getOwnerRoles() {
        return ownerRoles;
    }

    public List<OrganizationEmployeeRole> getManagerRoles() {
        return managerRoles;
    }

    public List<OrganizationEmployeeRole> getStaffRoles() {
        return staffRoles;
    }

    public List<OrganizationEmployeeCount> getEmployeesCount() {
        return employeesCount;
    }
}
