/*
 * Holds an organization's dashboard data: its identity and default merchant, pending invites,
 * employees, role lists, per-id position and permission maps, per-id employee counts and its
 * merchants. Most getters return fields as stored, but two derive values. getOrganizationId turns
 * a stored 0 into -1. getDefaultMerchantName looks up the default merchant's name in the merchant
 * list.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public class Dashboard implements Serializable {
    private final long organizationId;
    private final String organizationName;
    private final long defaultMerchantId;

    private final int invitesCount;
    private final List<Invite> invites;
    private final List<OrganizationEmployee> employees;

    private final List<OrganizationEmployeeRole> ownerRoles;
    private final List<OrganizationEmployeeRole> managerRoles;
    private final List<OrganizationEmployeeRole> staffRoles;
    private final HashMap<Long, UserPositionType> positions;
    private final HashMap<Long, EnumSet<Permissions>> permissions;

    private final HashMap<Long, Integer> employeesCount;
    private final List<OrganizationMerchant> organizationMerchants;

    /**
     * Stores every list and map by reference, without copying or null checks, so later changes the
     * caller makes to them show through the getters.
     */
    public Dashboard(
            final long newOrganizationId,
            final String newOrganizationName,
            final long newDefaultMerchantId,

            final int newInvitesCount,
            final List<Invite> newInvites,
            final List<OrganizationEmployee> newEmployees,

            final List<OrganizationEmployeeRole> newOwnerRoles,
            final List<OrganizationEmployeeRole> newManagerRoles,
            final List<OrganizationEmployeeRole> newStaffRoles,
            final HashMap<Long, UserPositionType> newPositions,
            final HashMap<Long, EnumSet<Permissions>> newPermissions,

            final HashMap<Long, Integer> merchantEmployeesCount,
            final List<OrganizationMerchant> newOrganizationMerchants
    ) {
        organizationId = newOrganizationId;
        organizationName = newOrganizationName;
        defaultMerchantId = newDefaultMerchantId;

        invitesCount = newInvitesCount;
        invites = newInvites;
        employees = newEmployees;

        ownerRoles = newOwnerRoles;
        managerRoles = newManagerRoles;
        staffRoles = newStaffRoles;
        positions = newPositions;
        permissions = newPermissions;

        employeesCount = merchantEmployeesCount;
        organizationMerchants = newOrganizationMerchants;
    }

    /**
     * A stored 0 is reported as -1, so callers cannot tell 0 and -1 apart; for example, 0 gives -1
     * while 42 gives 42.
     */
    public long getOrganizationId() {
        return organizationId == 0 ? -1 : organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public long getDefaultMerchantId() {
        return defaultMerchantId;
    }

    /**
     * Scans organizationMerchants in order and returns the name of the first merchant whose id
     * equals getDefaultMerchantId(); for ids 3 and 5 with a default of 5, the second merchant's
     * name comes back. Returns null when the list is null or nothing matches.
     */
    public String getDefaultMerchantName() {
        if (organizationMerchants != null) {
            for (final OrganizationMerchant organizationMerchant : organizationMerchants) {
                if (organizationMerchant.getId() == getDefaultMerchantId()) {
                    return organizationMerchant.getName();
                }
            }
        }

        return null;
    }

    public int getInvitesCount() {
        return invitesCount;
    }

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

    /**
     * This and the other collection getters return the stored objects themselves, so callers can
     * modify the dashboard's contents through them.
     */
    public HashMap<Long, Integer> getEmployeesCount() {
        return employeesCount;
    }

    public List<OrganizationMerchant> getOrganizationMerchants() {
        return organizationMerchants;
    }

    public HashMap<Long, UserPositionType> getPositions() {
        return positions;
    }

    public HashMap<Long, EnumSet<Permissions>> getPermissions() {
        return permissions;
    }
}
