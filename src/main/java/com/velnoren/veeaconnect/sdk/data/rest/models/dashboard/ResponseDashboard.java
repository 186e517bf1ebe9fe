/*
 * Gson-mapped dashboard payload bundling roles, received invites and an invite count, messaging
 * data, the default organisation's id, name and employment records, and employee counts. It only
 * stores and returns what was parsed; callers convert pieces, for example invitesInbound through
 * ResponseInviteInbound.toInvitesList, which turns a null list into an empty one.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.dashboard;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationEmployee;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationInfoEmployeesCount;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationInfoMessages;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationInfoRoles;

import java.util.List;

public class ResponseDashboard {

    @SerializedName("roles")
    private final ResponseOrganizationInfoRoles roles;

    @SerializedName("invitesReceived")
    private final List<ResponseInviteInbound> invitesInbound;

    /**
     * Filled from the inviteCount key; the constructor stores its invitesOutboundCount argument
     * here, and getInvitesCount returns it.
     */
    @SerializedName("inviteCount")
    private final Integer invitesCount;

    @SerializedName("displayMessages")
    private final ResponseOrganizationInfoMessages messagingApp;

    /**
     * Read from the message key into DashboardMessagingUser, a package-private type, so code
     * outside this package can call getMessagingUser but cannot refer to its return type by name.
     */
    @SerializedName("message")
    private final DashboardMessagingUser messagingUser;

    /**
     * Boxed Long and String, so a missing orgId or orgName leaves null rather than 0 or text.
     */
    @SerializedName("orgId")
    private final Long defaultOrganizationId;

    @SerializedName("orgName")
    private final String defaultOrganizationName;

    @SerializedName("employment")
    private final List<ResponseOrganizationEmployee> defaultOrganizationEmployments;

    /**
     * Read from employeeCount as a list of ResponseOrganizationInfoEmployeesCount entries, not as
     * a single number.
     */
    @SerializedName("employeeCount")
    private final List<ResponseOrganizationInfoEmployeesCount> employeesCount;

    /**
     * Arguments are stored as given with no copying or null checks; the third argument lands in
     * invitesCount.
     */
    public ResponseDashboard(ResponseOrganizationInfoRoles roles, List<ResponseInviteInbound> invitesInbound, Integer invitesOutboundCount, ResponseOrganizationInfoMessages messagingApp, DashboardMessagingUser messagingUser, Long defaultOrganizationId, String defaultOrganizationName, List<ResponseOrganizationEmployee> defaultOrganizationEmployments, List<ResponseOrganizationInfoEmployeesCount> employeesCount) {
        this.roles = roles;
        this.invitesInbound = invitesInbound;
        this.invitesCount = invitesOutboundCount;
        this.messagingApp = messagingApp;
        this.messagingUser = messagingUser;
        this.defaultOrganizationId = defaultOrganizationId;
        this.defaultOrganizationName = defaultOrganizationName;
        this.defaultOrganizationEmployments = defaultOrganizationEmployments;
        this.employeesCount = employeesCount;
    }

    public ResponseOrganizationInfoRoles getRoles() {
        return roles;
    }

    public List<ResponseInviteInbound> getInvitesInbound() {
        return invitesInbound;
    }

    public Integer getInvitesCount() {
        return invitesCount;
    }

    public ResponseOrganizationInfoMessages getMessagingApp() {
        return messagingApp;
    }

    public DashboardMessagingUser getMessagingUser() {
        return messagingUser;
    }

    public Long getDefaultOrganizationId() {
        return defaultOrganizationId;
    }

    public String getDefaultOrganizationName() {
        return defaultOrganizationName;
    }

    public List<ResponseOrganizationEmployee> getDefaultOrganizationEmployments() {
        return defaultOrganizationEmployments;
    }

    public List<ResponseOrganizationInfoEmployeesCount> getEmployeesCount() {
        return employeesCount;
    }

}
