/*
 * Names of the custom HTTP headers used with the Scene REST API, kept as package-private constants
 * so classes in this package share one spelling.
 */
package com.velnoren.veeaconnect.sdk.data.rest;

class HeadersContract {
    /**
     * Header names used by the Scene REST API.
     */
    static final String X_SCENE_USER = "X-Scene-User";
    static final String X_SCENE_TIMESTAMP = "X-Scene-Timestamp";
    static final String X_SCENE_ALGO = "X-Scene-Algo";
    static final String X_SCENE_CONTENT_HASH = "X-Scene-Content-Hash";
    static final String X_SCENE_SIGNED_HEADER = "X-Scene-Signed-Headers";
    static final String X_SCENE_HMAC_ALGO = "X-Scene-Hmac-Algo";
    /**
     * Carries the hex HMAC signature; it is added after signing and so is not itself signed.
     */
    static final String X_SCENE_HMAC = "X-Scene-Hmac";
    static final String X_SCENE_OS = "X-Scene-OS";
    static final String X_SCENE_VERSION = "X-Scene-Version";
    static final String X_SCENE_MERCHANT = "X-Scene-Merchant";
    static final String X_SCENE_ORGANIZATION = "X-Scene-Organization";
    static final String X_SCENE_TWITTER_AUTH_SECRET = "X-Scene-Twitter-Auth-Secret";
}
