/*
 * Invite shape with the same fields as ResponseInviteInbound: the shared ResponseInvite fields
 * plus a merchant and an invitee user. Unlike ResponseInviteInbound it has no conversion to the
 * domain Invite.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.dashboard;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationTeam;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationUser;

public class RequestInviteOutbound extends ResponseInvite {

    @SerializedName("merchant")
    private final ResponseInviteMerchant merchant;
    /**
     * The inviteeId key holds a full user object, decoded as ResponseOrganizationUser, not a bare
     * id.
     */
    @SerializedName("inviteeId")
    private final ResponseOrganizationUser invitee;

    public RequestInviteOutbound(Long id, InviteInfoType infoType, String info, int status,
                                 ResponseOrganizationUser sender, Long lastModified,
                                 ResponseOrganizationTeam team, int position,
                                 ResponseInviteMerchant merchant, ResponseOrganizationUser invitee) {
        // Hands the shared invite fields to the package-private ResponseInvite constructor, which
        // this same-package class may call.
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
}
