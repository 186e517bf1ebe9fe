/*
 * Gson model of a merchant address that holds eight fields read from JSON. toMerchantAddress turns
 * it into the domain MerchantAddress. That method passes all eight values, list references
 * included, straight into the domain constructor, doing no validation or defaulting.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantAddress;

import java.util.List;

public class ResponseMerchantAddress {

    @SerializedName("address")
    private final String address;

    @SerializedName("locality")
    private final String locality;

    @SerializedName("region")
    private final String region;

    @SerializedName("country")
    private final String country;

    /**
     * A list of doubles. The code fixes neither its length nor the meaning of each position, so
     * check its size before indexing.
     */
    @SerializedName("location")
    private final List<Double> location;

    /**
     * The JSON key is "postcode", read into postCode. Likewise post_town, further down, is read
     * into postTown.
     */
    @SerializedName("postcode")
    private final String postCode;

    /**
     * A list, so one address can carry several neighborhood strings, or none.
     */
    @SerializedName("neighborhood")
    private final List<String> neighborhood;

    @SerializedName("post_town")
    private final String postTown;

    public ResponseMerchantAddress(String address, String locality, String region, String country, List<Double> location, String postCode, List<String> neighborhood, String postTown) {
        this.address = address;
        this.locality = locality;
        this.region = region;
        this.country = country;
        this.location = location;
        this.postCode = postCode;
        this.neighborhood = neighborhood;
        this.postTown = postTown;
    }

    public String getAddress() {
        return address;
    }

    public String getLocality() {
        return locality;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public List<Double> getLocation() {
        return location;
    }

    public String getPostCode() {
        return postCode;
    }

    public List<String> getNeighborhood() {
        return neighborhood;
    }

    public String getPostTown() {
        return postTown;
    }

    /**
     * The arguments must stay in the order of the MerchantAddress constructor: address, locality,
     * region, country, location, postCode, neighborhood, postTown. Swapping two String arguments
     * would still compile but would move data into the wrong field.
     */
    public MerchantAddress toMerchantAddress() {
        return new MerchantAddress(address, locality, region, country, location, postCode, neighborhood, postTown);
    }
}
