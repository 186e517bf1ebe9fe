/*
 * Describes one merchant photo: the image URL together with attribution details (name, user name,
 * link, logo URL) and a namespace string, all stored as given.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class MerchantPhoto implements Serializable {
    private final String attributionName;
    private final String attributionUrl;
    private final String imageUrl;
    private final String attributionLogoUrl;
    /**
     * Kept as an opaque string; this class does not interpret it.
     */
    private final String namespace;
    private final String attributionUserName;

    /**
     * All six parameters are Strings, so the call site must follow this exact order. Swapping,
     * say, imageUrl and attributionUrl still compiles and silently stores each value under the
     * other's getter.
     */
    public MerchantPhoto(final String attributionName,
                         final String attributionUrl,
                         final String imageUrl,
                         final String attributionLogoUrl,
                         final String namespace,
                         final String attributionUserName) {
        this.attributionName = attributionName;
        this.attributionUrl = attributionUrl;
        this.imageUrl = imageUrl;
        this.attributionLogoUrl = attributionLogoUrl;
        this.namespace = namespace;
        this.attributionUserName = attributionUserName;
    }

    public String getAttributionName() {
        return attributionName;
    }

    public String getAttributionUrl() {
        return attributionUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAttributionLogoUrl() {
        return attributionLogoUrl;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getAttributionUserName() {
        return attributionUserName;
    }
}
