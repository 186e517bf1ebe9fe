// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.dashboard.places.merchantdetails;

public class PhotoDetail {
    private String imageUrl;
    private String nameSpace;
    private String attributionName;
    private String attributionUserName;
    private String attributionUrl;
    private String attributionLogoUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public String getAttributionName() {
        return attributionName;
    }

    public String getAttributionUserName() {
        return attributionUserName;
    }

    public String getAttributionUrl() {
        return attributionUrl;
    }

    public String getAttributionLogoUrl() {
        return attributionLogoUrl;
    }
}
