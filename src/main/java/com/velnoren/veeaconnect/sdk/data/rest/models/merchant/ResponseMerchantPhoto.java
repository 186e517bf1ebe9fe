/*
 * Gson model of a merchant photo and its attribution details. toMerchantPhoto converts one
 * instance to the domain MerchantPhoto. The two static helpers convert whole lists, taken either
 * from these response models or from PhotoDetail objects, and both keep the input order.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant;

import com.google.gson.annotations.SerializedName;
import com.velnoren.vector.data.model.dashboard.places.merchantdetails.PhotoDetail;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPhoto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResponseMerchantPhoto {

    @SerializedName("attribution_name")
    private final String attributionName;

    @SerializedName("attribution_url")
    private final String attributionUrl;

    @SerializedName("image_url")
    private final String imageUrl;

    @SerializedName("attribution_logo_url")
    private final String attributionLogoUrl;

    @SerializedName("namespace")
    private final String namespace;

    @SerializedName("attribution_username")
    private final String attributionUserName;

    public ResponseMerchantPhoto(String attributionName, String attributionUrl, String imageUrl, String attributionLogoUrl, String namespace, String attributionUserName) {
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

    /**
     * A null input returns the immutable Collections.emptyList(). Any other input, even an empty
     * list, returns a new mutable ArrayList of the same size. For example, three photos in give
     * three MerchantPhoto objects out, in the same order. A null element throws
     * NullPointerException when toMerchantPhoto is called on it.
     */
    public static List<MerchantPhoto> toMerchantPhotosList(List<ResponseMerchantPhoto> photos) {
        if (photos == null) {
            return Collections.emptyList();
        }

        final List<MerchantPhoto> result = new ArrayList<>(photos.size());

        for (ResponseMerchantPhoto photo : photos) {
            result.add(photo.toMerchantPhoto());
        }

        return result;
    }

    /**
     * Builds the same result from PhotoDetail objects instead of response models, with the same
     * null-input and ordering rules. It reads each getter and does not go through toMerchantPhoto.
     */
    public static List<MerchantPhoto> toMerchantPhotosList2(List<PhotoDetail> photos) {
        if (photos == null) {
            return Collections.emptyList();
        }

        final List<MerchantPhoto> result = new ArrayList<>(photos.size());

        for (PhotoDetail photo : photos) {
            // The getters are read in the same argument order toMerchantPhoto uses, with
            // getNameSpace supplying namespace. A null element in photos throws
            // NullPointerException at the first getter call.
            result.add(new MerchantPhoto(photo.getAttributionName(), photo.getAttributionUrl(), photo.getImageUrl(), photo.getAttributionLogoUrl(), photo.getNameSpace(), photo.getAttributionUserName()));
        }

        return result;
    }

    /**
     * The argument order must match the MerchantPhoto constructor: attributionName,
     * attributionUrl, imageUrl, attributionLogoUrl, namespace, attributionUserName.
     */
    public MerchantPhoto toMerchantPhoto() {
        return new MerchantPhoto(attributionName, attributionUrl, imageUrl, attributionLogoUrl, namespace, attributionUserName);
    }
}
