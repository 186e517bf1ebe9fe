/*
 * Immutable, serializable pairing of an authentication type with a token and an id, fixed at
 * construction.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class AuthenticationInfo implements Serializable {

    private final AuthenticationType authType;
    private final String authToken;
    private final String authId;

    /**
     * Default is UNKNOWN with empty token and id, so the getters on a default instance return
     * non-null values.
     */
    public AuthenticationInfo() {
        this(AuthenticationType.UNKNOWN, "", "");
    }

    public AuthenticationInfo(AuthenticationType authType, String authToken, String authId) {
        this.authType = authType;
        this.authToken = authToken;
        this.authId = authId;
    }

    public AuthenticationType getAuthType() {
        return authType;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAuthId() {
        return authId;
    }
}
