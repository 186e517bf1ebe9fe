/*
 * Read-only reply model: Gson fills it from the "userInfo" and "firstTimeLogin" keys, and the two
 * getters return those values unchanged.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/checkLogin.
 */
public class CheckLoginResponse {
    /**
     * Null when the reply has no "userInfo" key.
     */
    @SerializedName("userInfo")
    private final AuthenticatedUserInfo userInfo;
    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("firstTimeLogin")
    private final boolean firstTimeLogin;

    /**
     * Gson finds no no-arg constructor here, so parsed replies skip this constructor and get their
     * fields set directly.
     */
    public CheckLoginResponse(AuthenticatedUserInfo userInfo, boolean firstTimeLogin) {
        this.userInfo = userInfo;
        this.firstTimeLogin = firstTimeLogin;
    }

    public AuthenticatedUserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isFirstTimeLogin() {
        return firstTimeLogin;
    }
}
