/*
 * Request body for inviting a user to a team at a merchant; Gson writes each field under its
 * annotated key, and the getters read the same values back. Every field except info and infoType
 * is a primitive, so senderId, positionType, teamId, merchantId and allowedPayments are always
 * serialized, as 0 or false if nothing else was given.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

public class RequestInviteUser {
    @SerializedName("info")
    private final String info;
    @SerializedName("infoType")
    private final String infoType;
    @SerializedName("senderId")
    private final long senderId;
    @SerializedName("positionType")
    private final int positionType;
    @SerializedName("teamId")
    private final long teamId;
    @SerializedName("merchantId")
    private final long merchantId;
    /**
     * The Java name differs from the wire key allowedPayments, so renaming this field leaves the
     * JSON unchanged while editing the annotation changes it.
     */
    @SerializedName("allowedPayments")
    private final boolean canInviteeAcceptPayments;

    public RequestInviteUser(String info, String infoType, long senderId, int positionType, long teamId, long merchantId, boolean canInviteeAcceptPayments) {
        this.info = info;
        this.infoType = infoType;
        this.senderId = senderId;
        this.positionType = positionType;
        this.teamId = teamId;
        this.merchantId = merchantId;
        this.canInviteeAcceptPayments = canInviteeAcceptPayments;
    }

    public String getInfo() {
        return info;
    }

    public String getInfoType() {
        return infoType;
    }

    public long getSenderId() {
        return senderId;
    }

    public int getPositionType() {
        return positionType;
    }

    public long getTeamId() {
        return teamId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public boolean isCanInviteeAcceptPayments() {
        return canInviteeAcceptPayments;
    }
}
