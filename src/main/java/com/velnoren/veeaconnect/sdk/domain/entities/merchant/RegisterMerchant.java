/*
 * Immutable, serializable holder of merchant registration details: name, contact data, a
 * GeoLocation and the parts of a postal address. The shorter constructor delegates to the full one
 * with a null id, and every value is exposed only through a getter.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.merchant;

import com.velnoren.veeaconnect.sdk.domain.entities.GeoLocation;

import java.io.Serializable;

public class RegisterMerchant implements Serializable {

    /**
     * Null when the object is built with the constructor that takes no id.
     */
    private final Long id;
    private final String name;
    private final String email;
    private final String phone;
    private final String website;
    /**
     * Java serialization of this object requires the referenced GeoLocation to be serializable
     * whenever it is non-null.
     */
    private final GeoLocation location;
    private final String streetAddress;
    private final String adminRegion;
    private final String postCode;
    private final String country;
    private final String neighborhood;
    private final String region;
    private final String locality;


    /**
     * Leaves id null; all other arguments keep the same order as in the full constructor.
     */
    public RegisterMerchant(String name, String email, String phone, String website, GeoLocation location, String streetAddress, String adminRegion, String postCode, String country, String neighborhood, String region, String locality) {
        this(null, name, email, phone, website, location, streetAddress, adminRegion, postCode, country, neighborhood, region, locality);
    }

    /**
     * Stores each argument as given, without validation or null checks, so any field may be null.
     */
    public RegisterMerchant(Long id, String name, String email, String phone, String website, GeoLocation location, String streetAddress, String adminRegion, String postCode, String country, String neighborhood, String region, String locality) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.website = website;
        this.location = location;
        this.streetAddress = streetAddress;
        this.adminRegion = adminRegion;
        this.postCode = postCode;
        this.country = country;
        this.neighborhood = neighborhood;
        this.region = region;
        this.locality = locality;
    }

    /**
     * Returns null for instances created with the shorter constructor.
     */
    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getAdminRegion() {
        return adminRegion;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getCountry() {
        return country;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getRegion() {
        return region;
    }

    public String getLocality() {
        return locality;
    }
}
