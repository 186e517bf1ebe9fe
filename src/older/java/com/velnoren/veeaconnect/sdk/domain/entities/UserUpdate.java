/*
 * Immutable set of user profile fields plus at most one authentication credential, built through
 * Builder. The three credential setters share authType as a guard: the first one called fixes the
 * credential kind, and any later credential call throws IllegalStateException. The email, phone
 * and name setters turn empty strings into null, and build copies the builder's current values
 * into a new UserUpdate.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class UserUpdate implements Serializable {

    private final String authToken;
    private final String authId;
    private final String email;
    private final String phone;
    private final String profilePhotoUrl;
    private final String firstName;
    private final String lastName;
    private final UserGender gender;
    /**
     * Records which credential setter was used; null when none was called.
     */
    private final AuthenticationType authType;
    private final String uuid;
    /**
     * Set only by twitterToken; null for every other credential kind.
     */
    private final String twitterAuthSecret;

    private UserUpdate(Builder builder) {
        authToken = builder.authToken;
        authId = builder.authId;
        email = builder.email;
        phone = builder.phone;
        profilePhotoUrl = builder.profilePhotoUrl;
        firstName = builder.firstName;
        lastName = builder.lastName;
        gender = builder.gender;
        uuid = builder.uuid;
        authType = builder.authType;
        twitterAuthSecret = builder.twitterAuthSecret;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAuthId() {
        return authId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public UserGender getGender() {
        return gender;
    }

    public AuthenticationType getAuthType() {
        return authType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTwitterAuthSecret() {
        return twitterAuthSecret;
    }

    /**
     * No field is required; calling build with no setters yields a UserUpdate whose every field is
     * null.
     */
    public static final class Builder {
        private String authToken;
        private String authId;
        private String email;
        private String phone;
        private String profilePhotoUrl;
        private String firstName;
        private String lastName;
        private UserGender gender;
        private AuthenticationType authType;
        public String uuid;

        private String twitterAuthSecret;

        public Builder facebookToken(String val) {

            // The guard tests authType, not authToken, so even facebookToken(null) claims the
            // slot, and a later twitterToken or password call then throws.
            if (authType == null){
                authToken = val;
                authType = AuthenticationType.FACEBOOK;
            }else
                throw new IllegalStateException("You can set up only one token (Facebook, Twitter or user's email) ");

            return this;
        }

        public Builder twitterToken(String token, String secret) {

            if (authType == null){
                authToken = token;
                twitterAuthSecret = secret;
                authType = AuthenticationType.TWITTER;
            }else
                throw new IllegalStateException("You can set up only one token (Facebook, Twitter or user's email) ");
            return this;
        }

        public Builder password(String val) {

            if (authType == null){
                authToken = val;
                // Password credentials are tagged AuthenticationType.MAX_2, and the password
                // itself goes into authToken.
                authType = AuthenticationType.MAX_2;
            }else
                throw new IllegalStateException("You can set up only one token (Facebook, Twitter or user's password) ");
            return this;
        }

        /**
         * Not part of the credential guard; it can be called any number of times, and the last
         * value wins.
         */
        public Builder userId(String val) {
            authId = val;
            return this;
        }

        public Builder email(String val) {
            // Only the length is checked, so "" becomes null but " " is kept.
            email = val == null || val.length() == 0 ? null : val;
            return this;
        }

        public Builder phone(String val) {
            phone = val == null || val.length() == 0 ? null : val;
            return this;
        }

        /**
         * Unlike email and phone, an empty string is stored as is.
         */
        public Builder profilePhotoUrl(String val) {
            profilePhotoUrl = val;
            return this;
        }

        public Builder firstName(String val) {
            firstName = val == null || val.length() == 0 ? null : val;
            return this;
        }

        public Builder lastName(String val) {
            lastName = val == null || val.length() == 0 ? null : val;
            return this;
        }

        public Builder gender(UserGender val) {
            gender = val;
            return this;
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }


        /**
         * The builder keeps its state, so calling build again gives another instance with the same
         * values, and the credential guard stays set.
         */
        public UserUpdate build() {
            return new UserUpdate(this);
        }
    }
}
