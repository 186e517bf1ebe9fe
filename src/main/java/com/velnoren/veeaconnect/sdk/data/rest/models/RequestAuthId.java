/*
 * Gson writes it as {"authId": value}; by default a null authId is omitted entirely.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user/forgotPassword.
 */
public class RequestAuthId {
    @SerializedName("authId")
    private final String authId;

    public RequestAuthId(String authId) {
        this.authId = authId;
    }
}
