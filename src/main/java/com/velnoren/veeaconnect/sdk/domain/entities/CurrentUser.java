/*
 * Immutable snapshot of a signed-in user's identity, contact, profile and authentication data.
 * Instances are built only through the nested Builder, either from a bare user id or by copying an
 * existing user and overriding selected fields. create() then passes the builder's current values
 * to the private constructor.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class CurrentUser implements Serializable {
    /**
     * Primitive long, so it is never null; both Builder constructors set it.
     */
    private final long userId;
    private final String phone;
    private final String firstName;
    private final String lastName;
    private final String profilePhotoUrl;
    private final String uuid;
    private final String hmacToken;
    private final boolean firstTimeLogin;

    private final String email;
    private final String gender;
    private final String birthdayDate;

    private final boolean isNewUser;
    private final AuthenticationInfo authenticationInfo;

    /**
     * Private so that the Builder is the only way in; every value is stored as given, with no null
     * or format checks.
     */
    private CurrentUser(
            final long newUserId,
            final String newPhone,
            final String newEmail,
            final String newFirstName,
            final String newLastName,
            final String newProfilePhotoUrl,
            final String newGender,
            final String newBirthdayDate,
            final String newUuid,
            final String newHmacToken,
            final boolean newFirstTimeLogin,
            final boolean newIsNewUser,
            final AuthenticationInfo newAuthenticationInfo
    ) {
        userId = newUserId;
        phone = newPhone;
        email = newEmail;
        firstName = newFirstName;
        lastName = newLastName;
        profilePhotoUrl = newProfilePhotoUrl;
        gender = newGender;
        birthdayDate = newBirthdayDate;
        uuid = newUuid;
        hmacToken = newHmacToken;
        firstTimeLogin = newFirstTimeLogin;
        isNewUser = newIsNewUser;
        authenticationInfo = newAuthenticationInfo;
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

    public boolean isNewUser() {
        return isNewUser;
    }

    public AuthenticationInfo getAuthenticationInfo() {
        return authenticationInfo;
    }

    /**
     * Mutable, chainable collector for CurrentUser values; the builder is not tied to the users it
     * creates, so it can be changed and create() called again to produce further instances.
     */
    public static class Builder {
        private long userId;
        private String phone;
        private String firstName;
        private String lastName;
        private String profilePhotoUrl;
        private String uuid;
        private String hmacToken;
        private boolean firstTimeLogin;

        private String email;
        private String gender;
        private String birthdayDate;

        private boolean isNewUser;
        private AuthenticationInfo authenticationInfo;

        /**
         * Starts from the source's user id through the id-only constructor, then copies the phone,
         * email, names, photo URL, gender, birthday, uuid, token, first-login flag and
         * authentication info from the source's getters. A null source throws NullPointerException
         * at the first getter call.
         */
        public Builder(final CurrentUser currentUser) {
            this(currentUser.getUserId());

            phone = currentUser.getPhone();
            email = currentUser.getEmail();
            firstName = currentUser.getFirstName();
            lastName = currentUser.getLastName();
            profilePhotoUrl = currentUser.getProfilePhotoUrl();
            gender = currentUser.getGender();
            birthdayDate = currentUser.getBirthdayDate();
            uuid = currentUser.getUuid();
            hmacToken = currentUser.getHmacToken();
            firstTimeLogin = currentUser.isFirstTimeLogin();
            authenticationInfo = currentUser.getAuthenticationInfo();
        }

        /**
         * Only the id is set; string and object fields stay null and both flags stay false until
         * their setters run.
         */
        public Builder(final long newUserId) {
            userId = newUserId;
        }

        /**
         * Reads the builder's fields at call time, so setters called afterwards do not affect an
         * instance already returned; the AuthenticationInfo object is passed by reference, not
         * copied.
         */
        public CurrentUser create() {
            return new CurrentUser(
                    userId,
                    phone,
                    email,
                    firstName,
                    lastName,
                    profilePhotoUrl,
                    gender,
                    birthdayDate,
                    uuid,
                    hmacToken,
                    firstTimeLogin,
                    isNewUser,
                    authenticationInfo
            );
        }

        /**
         * Each setter assigns one field and returns this, allowing calls such as new
         * Builder(7).setPhone(p).setEmail(e).create().
         */
        public Builder setUserId(final long newUserId) {
            userId = newUserId;
            return this;
        }

        public Builder setPhone(final String newPhone) {
            phone = newPhone;
            return this;
        }

        public Builder setEmail(final String newEmail) {
            email = newEmail;
            return this;
        }

        public Builder setFirstName(final String newFirstName) {
            firstName = newFirstName;
            return this;
        }

        public Builder setLastName(final String newLastName) {
            lastName = newLastName;
            return this;
        }

        public Builder setProfilePhotoUrl(final String newProfilePhotoUrl) {
            profilePhotoUrl = newProfilePhotoUrl;
            return this;
        }

        public Builder setGender(final String newGender) {
            gender = newGender;
            return this;
        }

        public Builder setBirthdayDate(final String newBirthdayDate) {
            birthdayDate = newBirthdayDate;
            return this;
        }

        public Builder setUuid(final String newUuid) {
            uuid = newUuid;
            return this;
        }

        /**
         * The parameter name differs from the field, but the value is stored in hmacToken
         * unchanged.
         */
        public Builder setHmacToken(final String newHash) {
            hmacToken = newHash;
            return this;
        }

        public Builder setFirstTimeLogin(final boolean newFirstTimeLogin) {
            firstTimeLogin = newFirstTimeLogin;
            return this;
        }

        /**
         * Sets the value read by isNewUser(), which is separate from the flag set by
         * setFirstTimeLogin.
         */
        public Builder setIsNewUser(final boolean newIsNewUser) {
            isNewUser = newIsNewUser;
            return this;
        }

        public Builder setAuthenticationInfo(final AuthenticationInfo newAuthenticationInfo) {
            authenticationInfo = newAuthenticationInfo;
            return this;
        }
    }
}
