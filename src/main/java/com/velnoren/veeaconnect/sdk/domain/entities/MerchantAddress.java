/*
 * Holds a merchant's postal address split into street, locality, region, country, post code and
 * post town, plus coordinates and neighbourhood names as lists. Every field is final and set by
 * the constructor in the order declared, and the getters hand back the stored values unchanged.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.List;

public class MerchantAddress implements Serializable {
    private final String address;
    private final String locality;
    private final String region;
    private final String country;
    /**
     * Coordinates are kept as a list of Double; nothing here fixes how many entries it has or in
     * what order.
     */
    private final List<Double> location;
    private final String postCode;
    private final List<String> neighborhood;
    private final String postTown;

    public MerchantAddress(final String address,
                           final String locality,
                           final String region,
                           final String country,
                           final List<Double> location,
                           final String postCode,
                           final List<String> neighborhood,
                           final String postTown) {
        this.address = address;
        this.locality = locality;
        this.region = region;
        this.country = country;
        // The list references are kept rather than copied, so later changes the caller makes to
        // location or neighborhood show through the getters.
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
}
