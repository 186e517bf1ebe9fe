/*
 * Immutable snapshot of a user's profile fields and one login credential, filled in through the
 * nested Builder and read back through getters. A caller creates a Builder, calls its setters in
 * any order, then calls build, which copies each builder field into the final fields once. The
 * Facebook, Twitter and password setters all record an authentication type, so only one of them
 * can succeed per builder; any later call to one of the three throws IllegalStateException. Email,
 * phone and first name turn an empty string into null, so an empty value reads back as null.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class UserUpdate implements Serializable  {

    /**
     * Holds whichever credential was set, a Facebook token, Twitter token or password; authType
     * tells which kind it is.
     */
    private final String authToken;
    private final String authId;
    private final String email;
    private final String phone;
    private final String profilePhotoUrl;
    private final String firstName;
    private final String lastName;
    private final String uuid;
    private final UserGender gender;
    private final AuthenticationType authType;
    /**
     * Filled only by twitterToken, so it stays null for Facebook, password or no credential.
     */
    private final String twitterAuthSecret;

    /**
     * Private, so instances come only from Builder.build; later changes to the builder's fields do
     * not reach an object already built.
     */
    private UserUpdate(Builder builder) {
        this.authToken = builder.authToken;
        this.authId = builder.authId;
        this.email = builder.email;
        this.phone = builder.phone;
        this.profilePhotoUrl = builder.profilePhotoUrl;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.gender = builder.gender;
        this.uuid = builder.uuid;
        this.authType = builder.authType;
        this.twitterAuthSecret = builder.twitterAuthSecret;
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
     * Each setter returns the same builder so calls can be chained before build.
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

        public Builder() {
        }

        /**
         * The null check on authType makes the three credential setters mutually exclusive; for
         * example, facebookToken then password throws IllegalStateException and keeps the Facebook
         * token.
         */
        public Builder facebookToken(String val) {
            if (authType == null) {
                authToken = val;
                authType = AuthenticationType.FACEBOOK;
                return this;
            }
            throw new IllegalStateException("You can set up only one token (Facebook, Twitter or user's email) ");
        }

        /**
         * Token and secret are stored in one call, so a Twitter credential never has one without
         * the other.
         */
        public Builder twitterToken(String token, String secret) {
            if (authType == null) {
                authToken = token;
                twitterAuthSecret = secret;
                authType = AuthenticationType.TWITTER;
                return this;
            }
            throw new IllegalStateException("You can set up only one token (Facebook, Twitter or user's email) ");
        }

        /**
         * The password goes into the same authToken slot as the tokens; authType set to
         * AuthenticationType.MAX_2 is what distinguishes it.
         */
        public Builder password(String val) {
            if (authType == null) {
                authToken = val;
                authType = AuthenticationType.MAX_2;
                return this;
            }
            throw new IllegalStateException("You can set up only one token (Facebook, Twitter or user's password) ");
        }

        public Builder userId(String val) {
            authId = val;
            return this;
        }

        public Builder email(String val) {
            // Null and "" both end up as null, so getEmail never returns an empty string.
            if (val == null || val.length() == 0) {
                val = null;
            }
            email = val;
            return this;
        }

        public Builder phone(String val) {
            if (val == null || val.length() == 0) {
                val = null;
            }
            phone = val;
            return this;
        }

        public Builder profilePhotoUrl(String val) {
            profilePhotoUrl = val;
            return this;
        }

        public Builder firstName(String val) {
            if (val == null || val.length() == 0) {
                val = null;
            }
            firstName = val;
            return this;
        }

        /**
         * No empty-to-null step here, unlike firstName, so "" is kept as "".
         */
        public Builder lastName(String val) {
            lastName = val;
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
         * No checks run; a builder with no setters called yields an object whose fields, authType
         * included, are all null.
         */
        public UserUpdate build() {
            return new UserUpdate(this);
        }
    }
}
