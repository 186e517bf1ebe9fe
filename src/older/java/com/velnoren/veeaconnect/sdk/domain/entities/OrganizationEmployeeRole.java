/*
 * Describes one role an employee holds: the team and position, the employment record and user, the
 * merchant with its name, address and photo, the owning organization, and two payment-related
 * values. Fields are final and set only by the constructor, and the getters return them unchanged,
 * listed in a different order from the fields.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

/**
 * Represents employee's role.
 */
public class OrganizationEmployeeRole implements Serializable {
    private final long teamId;
    /**
     * Despite its name, this field holds a UserPositionType value, not a numeric id.
     */
    private final UserPositionType positionTypeId;
    /**
     * Kept as an opaque string; nothing in this class reads or checks it.
     */
    private final String authorization;
    private final boolean isDefault;
    private final long employmentRecordId;
    private final long userId;
    private final long merchantId;
    private final String merchantName;
    private final MerchantAddress merchantAddress;
    /**
     * A single string here, whereas MerchantPhoto and InviteMerchant carry photo data as
     * structured objects.
     */
    private final String merchantPhoto;
    private final long organizationId;
    private final String organizationName;
    /**
     * isPaymentAllowed and featureAcceptPayments are stored independently; neither is derived from
     * the other, so they may disagree.
     */
    private final boolean isPaymentAllowed;
    private final VenueFeatureStatus featureAcceptPayments;

    /**
     * Five parameters are long (teamId, employmentRecordId, userId, merchantId, organizationId)
     * and are spread among the other arguments. Passing them in a different order compiles but
     * stores each id under the wrong getter.
     */
    public OrganizationEmployeeRole(final long teamId,
                                    final UserPositionType positionTypeId,
                                    final String authorization,
                                    final boolean isDefault,
                                    final long employmentRecordId,
                                    final long userId,
                                    final long merchantId,
                                    final String merchantName,
                                    final MerchantAddress merchantAddress,
                                    final String merchantPhoto,
                                    final long organizationId,
                                    final String organizationName,
                                    final boolean isPaymentAllowed,
                                    final VenueFeatureStatus featureAcceptPayments) {
        this.teamId = teamId;
        this.positionTypeId = positionTypeId;
        this.authorization = authorization;
        this.isDefault = isDefault;
        this.employmentRecordId = employmentRecordId;
        this.userId = userId;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.merchantAddress = merchantAddress;
        this.merchantPhoto = merchantPhoto;
        this.organizationId = organizationId;
        this.organizationName = organizationName;
        this.isPaymentAllowed = isPaymentAllowed;
        this.featureAcceptPayments = featureAcceptPayments;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public long getTeamId() {
        return teamId;
    }

    public UserPositionType getPositionTypeId() {
        return positionTypeId;
    }

    public String getAuthorization() {
        return authorization;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public long getEmploymentRecordId() {
        return employmentRecordId;
    }

    public long getUserId() {
        return userId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * Returns the MerchantAddress object itself, whose list fields are in turn shared with whoever
     * built it.
     */
    public MerchantAddress getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantPhoto() {
        return merchantPhoto;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public boolean isPaymentAllowed() {
        return isPaymentAllowed;
    }

    public VenueFeatureStatus getFeatureAcceptPayments() {
        return featureAcceptPayments;
    }
}
