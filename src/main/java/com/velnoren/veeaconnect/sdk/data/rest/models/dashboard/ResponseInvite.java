/*
 * Shared invite fields decoded by Gson and extended by ResponseInviteInbound and
 * RequestInviteOutbound, which add merchant and invitee. Status and position stay raw ints here;
 * ResponseInviteInbound.toInvite turns them into domain values with Invite.Status.fromInt and
 * UserPositionType.fromInt.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.dashboard;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationTeam;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationUser;

// Common base for both inbound and outbound server invites
public class ResponseInvite {

    @SerializedName("ID")
    private final Long id;

    @SerializedName("infoType")
    private final InviteInfoType infoType;

    @SerializedName("info")
    private final String info;

    /**
     * Primitive int, so a missing inviteStatus or positionType key leaves 0, which is then passed
     * to the fromInt converters.
     */
    @SerializedName("inviteStatus")
    private final int status;

    /**
     * The senderId key carries a whole user object, decoded into ResponseOrganizationUser.
     */
    @SerializedName("senderId")
    private final ResponseOrganizationUser sender;

    /**
     * Boxed and may be null; ResponseInviteInbound.toInvite substitutes 0 in that case.
     */
    @SerializedName("lastModifiedTime")
    private final Long lastModified;

    @SerializedName("team")
    private final ResponseOrganizationTeam team;

    @SerializedName("positionType")
    private final int position;

    /**
     * Package-private, so only code in this package, such as the two subclasses, can call it.
     */
    ResponseInvite(Long id, InviteInfoType infoType, String info, int status, ResponseOrganizationUser sender,
                   Long lastModified, ResponseOrganizationTeam team, int position) {
        this.id = id;
        this.infoType = infoType;
        this.info = info;
        this.status = status;
        this.sender = sender;
        this.lastModified = lastModified;
        this.team = team;
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public InviteInfoType getInfoType() {
        return infoType;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public ResponseOrganizationUser getSender() {
        return sender;
    }

    public Long getLastModified() {
        return lastModified;
    }

    public ResponseOrganizationTeam getTeam() {
        return team;
    }

    public int getPosition() {
        return position;
    }
}
