/*
 * Received invite as decoded by Gson, plus conversion into the domain Invite. toInvitesList maps a
 * list element by element through toInvite, which converts each nested piece with its own
 * converter: invitee and sender via toOrganizationUser, team via toOrganizationTeam, merchant via
 * toInviteMerchant, and the int status and position via their fromInt lookups.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.dashboard;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationTeam;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationUser;
import com.velnoren.veeaconnect.sdk.domain.entities.Invite;
import com.velnoren.veeaconnect.sdk.domain.entities.UserPositionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResponseInviteInbound extends ResponseInvite {

    @SerializedName("merchant")
    private final ResponseInviteMerchant merchant;
    @SerializedName("inviteeId")
    private final ResponseOrganizationUser invitee;

    public ResponseInviteInbound(Long id, InviteInfoType infoType, String info, int status,
                                 ResponseOrganizationUser sender, Long lastModified, ResponseOrganizationTeam team,
                                 int position, ResponseInviteMerchant merchant, ResponseOrganizationUser invitee) {
        super(id, infoType, info, status, sender, lastModified, team, position);
        this.merchant = merchant;
        this.invitee = invitee;
    }

    public ResponseInviteMerchant getMerchant() {
        return merchant;
    }

    public ResponseOrganizationUser getInvitee() {
        return invitee;
    }

    /**
     * A null list yields an empty list rather than null, so callers can iterate the result
     * directly; null elements are not skipped.
     */
    public static List<Invite> toInvitesList(List<ResponseInviteInbound> invitesInbound) {
        if (invitesInbound == null) {
            return Collections.emptyList();
        }
        List<Invite> result = new ArrayList<>(invitesInbound.size());
        for (ResponseInviteInbound responseInvite : invitesInbound) {
            result.add(responseInvite.toInvite());
        }
        return result;
    }

    /**
     * Only lastModified has a null default, so a missing lastModifiedTime gives 0; invitee, team,
     * merchant and sender are dereferenced directly, so each must be non-null or this throws
     * NullPointerException.
     */
    public Invite toInvite() {
        return new Invite(getId(),
                getInfo(),
                Invite.Status.fromInt(getStatus()),
                getInvitee().toOrganizationUser(),
                getLastModified() == null ? 0 : getLastModified(),
                getTeam().toOrganizationTeam(),
                UserPositionType.fromInt(getPosition()),
                merchant.toInviteMerchant(),
                getSender().toOrganizationUser());
    }

}
