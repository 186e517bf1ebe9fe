package com.velnoren.veeaconnect.sdk.data.rest.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user/checkLogin. For a MAX_2 login the token is the hashed password.
 */
public class JsonAuthenticationInfo {
    /**
     * The AuthenticationType id.
     */
    @SerializedName("authType")
    private final int authType;
    @SerializedName("authId")
    private final String authId;
    @SerializedName("authToken")
    private final String authToken;

    public JsonAuthenticationInfo(int authType, String authId, String authToken) {
        this.authType = authType;
        this.authId = authId;
        this.authToken = authToken;
    }
}
