/*
 * Holds a merchant's basic listing details under the JSON keys given by @SerializedName, for Gson
 * to read and write. Instances come from one of two paths. The public constructor takes every
 * value positionally. The nested Builder collects values one at a time, and build() then hands the
 * builder to the private constructor, which copies each field across. Both paths store list
 * arguments by reference, and the getters return those same objects, so lists are shared with
 * whoever passed or fetched them.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MerchantBasicAttributes {


    @SerializedName("name")
    private final String name;


    /**
     * Websites, neighborhood and telephone numbers are JSON arrays of strings, so a merchant can
     * carry several of each. An empty JSON array gives an empty list, which is distinct from null.
     */
    @SerializedName("websites")
    private final ArrayList<String> website;

    @SerializedName("address")
    private final String address;

    @SerializedName("locality")
    private final String locality;

    @SerializedName("region")
    private final String region;

    @SerializedName("neighborhood")
    private final ArrayList<String> neighborhood;

    @SerializedName("country")
    private final String country;

    @SerializedName("telephone_numbers")
    private final ArrayList<String> phone;

    /**
     * Photos is a JSON array whose elements Gson maps to ResponseMerchantPhoto objects.
     */
    @SerializedName("photos")
    private final ArrayList<ResponseMerchantPhoto> photos;

    @SerializedName("postcode")
    private final String postCode;


    /**
     * Stores each argument unchanged, with no null checks or copies; postcode, the last parameter,
     * fills the postCode field.
     */
    public MerchantBasicAttributes(String name,
                                   ArrayList<String> website,
                                   String address,
                                   String locality,
                                   String region,
                                   ArrayList<String> neighborhood,
                                   String country,
                                   ArrayList<String> phone,
                                   ArrayList<ResponseMerchantPhoto>photos,
                                   String postcode) {
        this.name = name;
        this.website = website;
        this.address = address;
        this.locality = locality;
        this.region = region;
        this.neighborhood = neighborhood;
        this.country = country;
        this.phone = phone;
        this.photos = photos;
        this.postCode = postcode;

    }


    /**
     * Reached only from Builder.build(). It reads the builder's fields at that moment, so later
     * builder changes leave this instance's strings alone, although lists set on the builder stay
     * shared.
     */
    private MerchantBasicAttributes(Builder builder) {
        this.name = builder.name;
        this.website = builder.website;
        this.address = builder.address;
        this.locality = builder.locality;
        this.region = builder.region;
        this.neighborhood = builder.neighborhood;
        this.country = builder.country;
        this.phone = builder.phone;
        this.photos = builder.photos;
        this.postCode = builder.postcode;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object and anyone else holding
     * the same list.
     */
    public ArrayList<String> getWebsite() {
        return website;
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

    public ArrayList<String> getNeighborhood() {
        return neighborhood;
    }

    public String getCountry() {
        return country;
    }

    public ArrayList<String> getPhone() {
        return phone;
    }

    public ArrayList<ResponseMerchantPhoto> getPhotos() {
        return photos;
    }

    public String getPostCode() {
        return postCode;
    }

    /**
     * Mutable collector for the same ten values. Each setter overwrites the previous value, does
     * no checks and returns this so calls chain. Anything never set stays null; for example, new
     * Builder().name("A").name("B").build() gives name B and every other field null.
     */
    public static final class Builder {
        private String name;
        private ArrayList<String> website;
        private String address;
        private String locality;
        private String region;
        private ArrayList<String> neighborhood;
        private String country;
        private ArrayList<String> phone;
        private ArrayList<ResponseMerchantPhoto> photos;
        private String postcode;

        public Builder() {
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder website(ArrayList<String> val) {
            website = val;
            return this;
        }

        public Builder address(String val) {
            address = val;
            return this;
        }

        public Builder locality(String val) {
            locality = val;
            return this;
        }

        public Builder region(String val) {
            region = val;
            return this;
        }

        public Builder neighborhood(ArrayList<String> val) {
            neighborhood = val;
            return this;
        }

        public Builder country(String val) {
            country = val;
            return this;
        }

        public Builder phone(ArrayList<String> val) {
            phone = val;
            return this;
        }

        public Builder photos(ArrayList<ResponseMerchantPhoto> val) {
            photos = val;
            return this;
        }

        public Builder postcode(String val) {
            postcode = val;
            return this;
        }

        /**
         * May be called more than once. Each call makes a new instance from the current values,
         * and instances from the same builder share any list objects it holds.
         */
        public MerchantBasicAttributes build() {
            return new MerchantBasicAttributes(this);
        }
    }
}
