/*
 * Carries a merchant's registration details, each field bound to a JSON key by @SerializedName so
 * Gson can turn the object into JSON and back. The constructor sets every value once. Only the
 * merchant id and organization id have getters, so the other fields are read only through
 * serialization. Unlike MerchantBasicAttributes, the websites, emails and telephone_numbers keys
 * here each carry a single String.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant;

import com.google.gson.annotations.SerializedName;

public class JsonRegisterMerchant {

    @SerializedName("merchantID")
    private final Long id;

    public Long getId() {
        return this.id;
    }

    public Long getOrgID() {
        return this.orgID;
    }

    @SerializedName("organizationId")
    private final Long orgID;

    @SerializedName("name")
    private final String name;

    @SerializedName("websites")
    private final String website;

    @SerializedName("emails")
    private final String email;

    @SerializedName("telephone_numbers")
    private final String phone;

    @SerializedName("location")
    private final String location;

    @SerializedName("address")
    private final String streetAddress;

    @SerializedName("admin_region")
    private final String adminRegion;

    @SerializedName("postcode")
    private final String postcode;

    @SerializedName("country")
    private final String country;

    @SerializedName("neighborhood")
    private final String neighborhood;

    @SerializedName("region")
    private final String region;

    @SerializedName("locality")
    private final String locality;

    /**
     * Parameter order is not field order: name comes first, then email, phone and website, with
     * organizationId last. That last argument is a primitive long boxed into orgID, so this
     * constructor never leaves orgID null, while id may be null.
     */
    public JsonRegisterMerchant(Long id, String name, String email, String phone, String website, String location, String streetAddress, String adminRegion, String postcode, String country, String neighborhood, String region, String locality, long organizationId) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.website = website;
        this.location = location;
        this.streetAddress = streetAddress;
        this.adminRegion = adminRegion;
        this.postcode = postcode;
        this.country = country;
        this.neighborhood = neighborhood;
        this.region = region;
        this.locality = locality;
        this.orgID = organizationId;
    }

}
