/*
 * Holds one employee's record: user and employment ids, the team and position, the merchant worked
 * for, a permission set, a default flag and personal details such as names, photo URL, emails and
 * phones. All fields are final and assigned only by the constructor, and the getters return them
 * as stored.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.List;

/**
 * Represents employee.
 */
public class OrganizationEmployee implements Serializable {
    private final long userId;
    private final long employmentRecordId;
    private final long teamId;
    private final UserPositionType positionType;
    private final String merchantName;
    private final boolean isDefault;
    /**
     * An EnumSet is mutable, and the getter returns this very set, so a caller that adds or
     * removes a permission changes this employee's permissions too.
     */
    private final EnumSet<Permissions> permissions;
    private final long merchantId;
    private final String photoUrl;
    private final String firstName;
    private final String lastName;
    /**
     * name is stored separately from firstName and lastName; it is not built from them, so the
     * three may differ.
     */
    private final String name;
    private final List<String> emails;
    private final List<String> phones;

    /**
     * userId, employmentRecordId, teamId and merchantId are all long, and firstName, lastName and
     * name are all String, so a swapped argument still compiles; follow the declared order.
     */
    public OrganizationEmployee(final long userId,
                                final long employmentRecordId,
                                final long teamId,
                                final UserPositionType positionType,
                                final String merchantName,
                                final boolean isDefault,
                                final EnumSet<Permissions> permissions,
                                final long merchantId,
                                final String photoUrl,
                                final String firstName,
                                final String lastName,
                                final String name,
                                final List<String> emails,
                                final List<String> phones) {
        this.userId = userId;
        this.employmentRecordId = employmentRecordId;
        this.teamId = teamId;
        this.positionType = positionType;
        this.merchantName = merchantName;
        this.isDefault = isDefault;
        this.permissions = permissions;
        this.merchantId = merchantId;
        this.photoUrl = photoUrl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.name = name;
        this.emails = emails;
        this.phones = phones;
    }

    public long getUserId() {
        return userId;
    }

    public long getEmploymentRecordId() {
        return employmentRecordId;
    }

    public long getTeamId() {
        return teamId;
    }

    public UserPositionType getPositionType() {
        return positionType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public EnumSet<Permissions> getPermissions() {
        return permissions;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the caller's list itself, not a copy, so changes made through it are visible to
     * every holder of this object.
     */
    public List<String> getEmails() {
        return emails;
    }

    public List<String> getPhones() {
        return phones;
    }
}
