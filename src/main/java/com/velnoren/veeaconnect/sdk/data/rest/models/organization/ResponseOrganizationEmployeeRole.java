/*
 * Gson model of one role a user holds at a merchant within an organization, with a static
 * converter to the domain OrganizationEmployeeRole. toOrganizationEmployeeRolesList takes the
 * caller's default venue id and marks the role at that venue as the default. It also replaces null
 * identifiers with 0 and null optional flags with false.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.ResponseMerchantAddress;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationEmployeeRole;
import com.velnoren.veeaconnect.sdk.domain.entities.VenueFeatureStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResponseOrganizationEmployeeRole {
    @SerializedName("team")
    private final Long teamId;
    @SerializedName("positionType")
    private final int positionTypeId;
    @SerializedName("authorization")
    private final String authorization;
    @SerializedName("isDefault")
    private final boolean isDefault;
    @SerializedName("employmentRecordId")
    private final Long employmentRecordId;
    @SerializedName("userId")
    private final Long userId;
    @SerializedName("merchantId")
    private final Long merchantId;
    @SerializedName("merchantName")
    private final String merchantName;
    @SerializedName("merchantAddress")
    private final ResponseMerchantAddress merchantAddress;
    @SerializedName("image_url")
    private final String merchantPhoto;
    @SerializedName("organizationId")
    private final Long organizationId;
    @SerializedName("organizationName")
    private final String organizationName;
    @SerializedName("allowedPayments")
    private final boolean isPaymentAllowed;
    /**
     * Boxed, so it is null when the key is absent. The converter maps null to false.
     */
    @SerializedName("allowedVeeaPay")
    private final Boolean isVeeaPayAllowed;
    /**
     * merchantPaymentStatus is a primitive int, so a missing key reads as 0 before
     * VenueFeatureStatus.fromInt converts it.
     */
    @SerializedName("merchantPaymentStatus")
    private final int featureAcceptPayments;

    public ResponseOrganizationEmployeeRole(Long teamId, int positionTypeId, String authorization, boolean isDefault, Long employmentRecordId, Long userId, Long merchantId, String merchantName, ResponseMerchantAddress merchantAddress, String merchantPhoto, Long organizationId, String organizationName, boolean isPaymentAllowed, int featureAcceptPayments, Boolean isVeeaPayAllowed) {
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
        this.isVeeaPayAllowed = isVeeaPayAllowed;
    }

    public Long getTeamId() {
        return teamId;
    }

    public int getPositionTypeId() {
        return positionTypeId;
    }

    public String getAuthorization() {
        return authorization;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public Long getEmploymentRecordId() {
        return employmentRecordId;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public ResponseMerchantAddress getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantPhoto() {
        return merchantPhoto;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public boolean isPaymentAllowed() {
        return isPaymentAllowed;
    }

    public Boolean isVeeaPayAllowed() {
        return isVeeaPayAllowed;
    }

    public int getFeatureAcceptPayments() {
        return featureAcceptPayments;
    }

    /**
     * A null input returns an immutable empty list. Otherwise each role is converted in order
     * against the same defaultVenueId.
     */
    public static List<OrganizationEmployeeRole> toOrganizationEmployeeRolesList(List<ResponseOrganizationEmployeeRole> roles, long defaultVenueId) {
        if (roles == null) return Collections.emptyList();

        List<OrganizationEmployeeRole> result = new ArrayList<>(roles.size());

        for (ResponseOrganizationEmployeeRole role : roles) {
            result.add(toOrganizationEmployeeRole(role, defaultVenueId));
        }

        return result;
    }

    /**
     * A null merchantId becomes venue 0. isDefaultVenue comes only from comparing that id with
     * defaultVenueId. For example, merchantId 42 with default 42 gives true, and a null merchantId
     * with default 0 also gives true.
     */
    private static OrganizationEmployeeRole toOrganizationEmployeeRole(ResponseOrganizationEmployeeRole role, long defaultVenueId) {
        long venueId = role.getMerchantId() == null ? 0 : role.getMerchantId();
        boolean isDefaultVenue = venueId == defaultVenueId;

        // Null team, employment record and user ids become 0, while organizationId is passed
        // through and may be null. The merchant address is converted only when present, and a null
        // allowedVeeaPay becomes false.
        return new OrganizationEmployeeRole(role.getTeamId() == null ? 0 : role.getTeamId(), role.getAuthorization(),
                isDefaultVenue, role.getEmploymentRecordId() == null ? 0 : role.getEmploymentRecordId(),
                role.getUserId() == null ? 0 : role.getUserId(), venueId, role.getMerchantName(),
                role.getMerchantAddress() == null ? null : role.getMerchantAddress().toMerchantAddress(),
                role.getMerchantPhoto(), role.getOrganizationId(), role.getOrganizationName(),
                role.isPaymentAllowed(), role.isVeeaPayAllowed() == null ? false : role.isVeeaPayAllowed(),
                VenueFeatureStatus.fromInt(role.getFeatureAcceptPayments()));
    }
}
