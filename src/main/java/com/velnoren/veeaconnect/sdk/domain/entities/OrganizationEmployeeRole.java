/*
 * Describes one employment of a user at a merchant: the team and record ids, an authorization
 * string, the merchant's name, address and photo, its organization, and payment-related flags.
 * Every field is final and set once by the constructor, and the getters return them unchanged. It
 * therefore serves as a read-only value passed between layers, and through Serializable can cross
 * process or storage boundaries when its field types allow.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class OrganizationEmployeeRole implements Serializable {

    private final long teamId;
    /**
     * The authorization value is kept as an opaque string; nothing here parses or checks it.
     */
    private final String authorization;
    private final boolean isDefault;
    private final long employmentRecordId;
    private final long userId;
    private final long merchantId;
    private final String merchantName;
    private final MerchantAddress merchantAddress;
    private final String merchantPhoto;
    private final long organizationId;
    private final String organizationName;
    /**
     * The two payment booleans and featureAcceptPayments are stored independently; nothing here
     * derives one from another, so callers that need a consistent view must check each.
     */
    private final boolean isPaymentAllowed;
    private final boolean isVeeaPayAllowed;
    private final VenueFeatureStatus featureAcceptPayments;


    /**
     * Fourteen positional arguments with runs of the same type (long ids, merchant strings, two
     * adjacent booleans) mean a misordered call still compiles, so match the parameter order
     * exactly.
     */
    public OrganizationEmployeeRole(long teamId, String authorization, boolean isDefault, long employmentRecordId,
                                    long userId, long merchantId, String merchantName, MerchantAddress merchantAddress, String merchantPhoto,
                                    long organizationId, String organizationName,
                                    boolean isPaymentAllowed, boolean isVeeaPayAllowed, VenueFeatureStatus featureAcceptPayments) {
        this.teamId = teamId;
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
        this.isVeeaPayAllowed = isVeeaPayAllowed;
        this.featureAcceptPayments = featureAcceptPayments;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public long getTeamId() {
        return teamId;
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

    public boolean isVeeaPayAllowed() {
        return isVeeaPayAllowed;
    }

    public VenueFeatureStatus getFeatureAcceptPayments() {
        return featureAcceptPayments;
    }
}
