/*
 * Write-only request model: the constructor stores ten values and Gson turns each field into the
 * JSON key named in its annotation. There are no getters, so the values are read only through
 * serialization.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user/createUser. For a MAX_2 user the token is the hashed password; for social sign-up
 * it is the provider's token.
 */
public class RequestCreateUser {
    /**
     * The AuthenticationType id.
     */
    @SerializedName("authType")
    private final int authType;
    /**
     * Under Gson's default settings any String field left null is dropped from the JSON, while
     * authType, a primitive, is always sent.
     */
    @SerializedName("authId")
    private final String authId;
    @SerializedName("authToken")
    private final String authToken;
    @SerializedName("email")
    private final String email;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("profilePhotoUrl")
    private final String profilePhotoUrl;
    @SerializedName("firstName")
    private final String firstName;
    @SerializedName("lastName")
    private final String lastName;
    /**
     * The UserGender string value, e.g. "male".
     */
    @SerializedName("gender")
    private final String gender;
    @SerializedName("uuid")
    private final String uuid;

    /**
     * Arguments match the fields by position only, and most are Strings in a row, so swapping two,
     * such as firstName and lastName or email and phone, compiles without error and sends the
     * wrong data.
     */
    public RequestCreateUser(int authType,
                             String authId,
                             String authToken,
                             String email,
                             String phone,
                             String profilePhotoUrl,
                             String firstName,
                             String lastName,
                             String gender,
                             String uuid) {
        this.authType = authType;
        this.authId = authId;
        this.authToken = authToken;
        this.email = email;
        this.phone = phone;
        this.profilePhotoUrl = profilePhotoUrl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.uuid = uuid;
    }
}
