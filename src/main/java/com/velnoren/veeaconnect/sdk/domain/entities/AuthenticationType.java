/*
 * Authentication types, each with an integer id; the ids are 0, 1, 2 and 4, so they are not
 * consecutive.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum AuthenticationType {
    UNKNOWN(0),
    FACEBOOK(1),
    TWITTER(2),
    MAX_2(4);

    private int id;

    AuthenticationType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
