/*
 * Immutable, serializable value object for a user. It holds a numeric id, contact and profile
 * fields, a uuid, an HMAC token, a first-login flag and the AuthenticationInfo that records how
 * the user authenticated. All values are fixed by the single constructor and read back through
 * plain getters. Serializing it also writes the nested AuthenticationInfo, which is itself
 * Serializable.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class CurrentUser implements Serializable {

    /**
     * Primitive long, so an unset id cannot be expressed as null.
     */
    private final long userId;
    private final String phone;
    private final String email;
    private final String firstName;
    private final String lastName;
    /**
     * Stored as a plain string; nothing here checks that it forms a valid URL.
     */
    private final String profilePhotoUrl;
    private final String gender;
    /**
     * Kept as a string; no date format is parsed or enforced here.
     */
    private final String birthdayDate;
    private final String uuid;
    /**
     * Stored as a plain string and written out with the rest of the object when serialized.
     */
    private final String hmacToken;
    /**
     * Fixed when the object is built; a later login needs a new CurrentUser to change it.
     */
    private final boolean firstTimeLogin;
    /**
     * Not checked for null, so getAuthenticationInfo may return null.
     */
    private final AuthenticationInfo authenticationInfo;

    /**
     * Assigns all twelve arguments as given with no validation or defaults, so any String field or
     * the authentication info may be null.
     */
    public CurrentUser(
            long userId,
            String phone,
            String email,
            String firstName,
            String lastName,
            String profilePhotoUrl,
            String gender,
            String birthdayDate,
            String uuid,
            String hmacToken,
            boolean firstTimeLogin,
            AuthenticationInfo authenticationInfo) {
        this.userId = userId;
        this.phone = phone;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profilePhotoUrl = profilePhotoUrl;
        this.gender = gender;
        this.birthdayDate = birthdayDate;
        this.uuid = uuid;
        this.hmacToken = hmacToken;
        this.firstTimeLogin = firstTimeLogin;
        this.authenticationInfo = authenticationInfo;
    }

    public long getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthdayDate() {
        return birthdayDate;
    }

    public String getUuid() {
        return uuid;
    }

    public String getHmacToken() {
        return hmacToken;
    }

    public boolean isFirstTimeLogin() {
        return firstTimeLogin;
    }

    public AuthenticationInfo getAuthenticationInfo() {
        return authenticationInfo;
    }
}
