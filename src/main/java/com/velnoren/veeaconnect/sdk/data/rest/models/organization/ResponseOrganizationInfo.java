/*
 * Gathers one response's organization data: role groups, inbound invites, a default organization
 * id, per-merchant employee counts and display message lists. Gson fills the fields by key, and
 * the getters hand them out unchanged.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.dashboard.ResponseInviteInbound;

import java.util.ArrayList;

@Deprecated
public class ResponseOrganizationInfo {
    @SerializedName("roles")
    private final ResponseOrganizationInfoRoles roles;
    @SerializedName("invites")
    private final ArrayList<ResponseInviteInbound> invites;
    /**
     * Boxed, so it can be null when the key is absent, and unboxing it without a check would
     * throw.
     */
    @SerializedName("defaultOrgId")
    private final Long defaultOrganizationId;
    /**
     * Despite the singular key, this is a list of per-merchant counts, and
     * ResponseOrganizationInfoEmployeesCount.toEmployeeCount turns it into a merchant-id map.
     */
    @SerializedName("employeeCount")
    private final ArrayList<ResponseOrganizationInfoEmployeesCount> employeeCount;
    @SerializedName("displayMessages")
    private final ResponseOrganizationInfoMessages messages;

    public ResponseOrganizationInfo(ResponseOrganizationInfoRoles roles, ArrayList<ResponseInviteInbound> invites, Long defaultOrganizationId, ArrayList<ResponseOrganizationInfoEmployeesCount> employeeCount, ResponseOrganizationInfoMessages messages) {
        this.roles = roles;
        this.invites = invites;
        this.defaultOrganizationId = defaultOrganizationId;
        this.employeeCount = employeeCount;
        this.messages = messages;
    }

    public ResponseOrganizationInfoRoles getRoles() {
        return roles;
    }

    /**
     * Each getter returns the stored list itself, so changes a caller makes show up in this
     * object.
     */
    public ArrayList<ResponseInviteInbound> getInvites() {
        return invites;
    }

    public Long getDefaultOrganizationId() {
        return defaultOrganizationId;
    }

    public ArrayList<ResponseOrganizationInfoEmployeesCount> getEmployeeCount() {
        return employeeCount;
    }

    public ResponseOrganizationInfoMessages getMessages() {
        return messages;
    }
}
