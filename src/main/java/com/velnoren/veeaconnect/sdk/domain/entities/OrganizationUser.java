/*
 * Extends the package's User type with organization-level data: a numeric user id, a display name,
 * a creation date string and an active flag. The constructor forwards the thirteen personal fields
 * to User and keeps the last four here.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * User here resolves to the User class in this package, not the nested Organization.User, which
 * would have to be written with its outer class name.
 */
public class OrganizationUser extends User {

    private final long userId;
    private final String name;
    /**
     * The creation date is kept as a String; nothing here parses it or checks its format.
     */
    private final String createdDate;
    private final boolean active;

    public OrganizationUser(@Nullable final String uuid,
                            @Nullable final String profilePhotoUrl,
                            @Nullable final String firstName,
                            @Nullable final String city,
                            @Nullable final String state,
                            @Nullable final String zipcode,
                            @Nullable final String address,
                            @Nullable final String country,
                            @Nullable final String lastName,
                            @Nullable final String birthdayDate,
                            @Nullable final UserGender gender,
                            @Nullable final String phone,
                            @Nullable final List<UserContact> contactDetails,
                            final long userId,
                            @Nullable final String name,
                            final String createdDate,
                            final boolean active) {
        // Arguments bind to User's constructor by position, and most of them are Strings, so a
        // reordering here would still compile.
        super(uuid,
                profilePhotoUrl,
                firstName,
                city,
                state,
                zipcode,
                address,
                country,
                lastName,
                birthdayDate,
                gender,
                phone,
                contactDetails);

        this.userId = userId;
        this.name = name;
        this.createdDate = createdDate;
        this.active = active;
    }

    public long getUserId() {
        return userId;
    }

    public @Nullable String getName() {
        return name;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public boolean isActive() {
        return active;
    }
}
