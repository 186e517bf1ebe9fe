/*
 * Holds one invitation: who sent it, who receives it, the team, position and merchant it concerns,
 * a status and a last-modified timestamp. All nine fields are final and set only by the
 * constructor, and the getters return the stored references unchanged. The nested Status enum
 * converts between status constants and integer codes, and unknown codes fold into UNDEFINED.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class Invite implements Serializable {

    private final long id;
    private final String info;
    private final Status status;
    private final OrganizationUser invitee;
    private final long lastModifiedTimestamp;
    private final OrganizationTeam team;
    private final UserPositionType position;
    private final InviteMerchant merchant;
    private final OrganizationUser sender;

    public Invite(final long id,
                  @Nullable final String info,
                  final Status status,
                  final OrganizationUser invitee,
                  final long lastModifiedTimestamp,
                  final OrganizationTeam team,
                  final UserPositionType position,
                  final InviteMerchant merchant,
                  final OrganizationUser sender) {
        this.id = id;
        this.info = info;
        this.status = status;
        this.invitee = invitee;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.team = team;
        this.position = position;
        this.merchant = merchant;
        this.sender = sender;
    }

    public long getId() {
        return id;
    }

    public @Nullable String getInfo() {
        return info;
    }

    public Status getStatus() {
        return status;
    }

    public OrganizationUser getInvitee() {
        return invitee;
    }

    public long getLastModifiedTimestamp() {
        return lastModifiedTimestamp;
    }

    public OrganizationTeam getTeam() {
        return team;
    }

    public UserPositionType getPosition() {
        return position;
    }

    public InviteMerchant getMerchant() {
        return merchant;
    }

    public OrganizationUser getSender() {
        return sender;
    }

    /**
     * Each constant carries a fixed integer code from 0 to 3, which getIntValue reads and fromInt
     * matches.
     */
    public enum Status {
        UNDEFINED(0),
        PENDING(1),
        ACCEPTED(2),
        REJECTED(3);

        private final int intValue;

        Status(final int intVal) {
            this.intValue = intVal;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Scans the constants in declaration order and returns the first whose code equals intVal.
         * Any other value falls through to UNDEFINED instead of throwing, so fromInt(2) gives
         * ACCEPTED, while fromInt(7) and fromInt(-1) both give UNDEFINED, the same as fromInt(0).
         */
        public static Status fromInt(final int intVal) {
            for (Status status : Status.values()) {
                if (status.getIntValue() == intVal) {
                    return status;
                }
            }

            return Status.UNDEFINED;
        }
    }
}
