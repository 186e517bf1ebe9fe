/*
 * Gson model of a message: a key, a screen, a type, an optional accept flag and a nested content
 * object holding a header, a url and an android-specific url. Every field is final, is set once in
 * a constructor, and is only read through getters.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant;

import com.google.gson.annotations.SerializedName;

public class MerchantMessage {

    public static class MerchantMessageContent {

        @SerializedName("header")
        private final String header;

        @SerializedName("url")
        private final String url;

        /**
         * In the JSON the key is "androidURL", with URL in capitals, unlike the lowercase "url"
         * above. The Java field is still androidUrl.
         */
        @SerializedName("androidURL")
        private final String androidUrl;

        /**
         * This constructor is private, so only code inside MerchantMessage can call it.
         */
        private MerchantMessageContent(String header, String url, String androidUrl) {
            this.header = header;
            this.url = url;
            this.androidUrl = androidUrl;
        }

        public String getHeader() {
            return header;
        }

        public String getUrl() {
            return url;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }
    }

    @SerializedName("key")
    private final String key;

    @SerializedName("screen")
    private final String screen;

    @SerializedName("type")
    private final String type;

    /**
     * A boxed Boolean, so the value can be null. Unboxing a null from getAcceptRequired into a
     * boolean throws NullPointerException, so check for null first.
     */
    @SerializedName("acceptRequired")
    private final Boolean acceptRequired;

    @SerializedName("content")
    private final MerchantMessageContent content;

    /**
     * This constructor is package-private, so only classes in this models.merchant package can
     * build a message directly.
     */
    MerchantMessage(String key, String screen, String type, Boolean acceptRequired,
                           MerchantMessageContent content) {
        this.key = key;
        this.screen = screen;
        this.type = type;
        this.acceptRequired = acceptRequired;
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public String getScreen() {
        return screen;
    }

    public String getType() {
        return type;
    }

    public Boolean getAcceptRequired() {
        return acceptRequired;
    }

    public MerchantMessageContent getContent() {
        return content;
    }
}
