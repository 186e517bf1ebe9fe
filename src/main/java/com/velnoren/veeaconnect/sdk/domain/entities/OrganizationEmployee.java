/*
 * Holds one person's membership in a merchant's team as a single immutable snapshot: user and
 * employment record ids, team, position, merchant, permission set, photo, names and contact lists.
 * The constructor only assigns fields and every getter returns the stored value, so nothing is
 * computed, validated or defaulted here. Being Serializable lets it be passed whole, provided the
 * supplied lists and set are serializable too.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.List;

public class OrganizationEmployee implements Serializable {

    private final long userId;
    private final long employmentRecordId;
    private final long teamId;
    private final UserPositionType positionType;
    private final String merchantName;
    private final boolean isDefault;
    /**
     * The set passed in is kept and returned by getPermissions as the same object, so a caller
     * that changes it changes what every holder of this employee sees; an empty set means none of
     * the listed permissions.
     */
    private final EnumSet<Permissions> permissions;
    private final long merchantId;
    private final String photoUrl;
    private final String firstName;
    private final String lastName;
    private final String name;
    private final List<String> emails;
    private final List<String> phones;
    private final String personName;

    /**
     * Arguments are purely positional, and several neighbours share a type (the three long ids,
     * the name strings), so a swapped pair compiles and silently stores the wrong value.
     */
    public OrganizationEmployee(long userId,
                                long employmentRecordId,
                                long teamId,
                                UserPositionType positionType, String merchantName, boolean isDefault,
                                EnumSet<Permissions> permissions, long merchantId,
                                String photoUrl, String firstName, String lastName, String name, List<String> emails, List<String> phones, String personName) {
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
        this.personName = personName;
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

    public List<String> getEmails() {
        return emails;
    }

    public List<String> getPhones() {
        return phones;
    }

    public String getPersonName() {
        return personName;
    }
}
