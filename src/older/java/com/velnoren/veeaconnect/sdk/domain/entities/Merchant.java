/*
 * Holds a merchant's full record: identifiers, name, contact lists, address parts, coordinates,
 * category data, opening hours in both structured and display form, photos and a claimed flag.
 * Every field is final and assigned once by the single constructor. Each getter returns its field
 * without copying or conversion, so the list fields share state with whatever the caller passed
 * in.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.List;

public class Merchant implements Serializable {
    /**
     * id and merchantId are two distinct long fields taken at different constructor positions,
     * first and fifteenth; nothing here links or compares them.
     */
    private final long id;
    private final String name;
    private final String country;
    private final List<MerchantPhoto> photos;
    private final String factualId;
    private final String markerCategory;
    private final List<String> emails;
    private final List<String> phones;
    private final MerchantHours hours;
    private final String address;
    private final String locality;
    private final String postCode;
    private final String postTown;
    private final String sourceType;
    private final long merchantId;
    /**
     * A single string, separate from categoryLabels below; neither is computed from the other.
     */
    private final String displayCategories;
    private final List<String> websites;
    /**
     * Location uses the GeoLocation type, unlike MerchantAddress, which keeps its coordinates as a
     * list of Double.
     */
    private final GeoLocation location;
    private final List<String> neighborhood;
    private final String region;
    /**
     * Nested lists of strings, passed through unread by this class.
     */
    private final List<List<String>> categoryLabels;
    /**
     * Holds a separate string from the structured hours field; the class does not derive one from
     * the other, so the two can disagree.
     */
    private final String displayHours;
    private final boolean claimed;

    /**
     * With 23 positional parameters, many of them String or List<String>, an argument placed in
     * the wrong slot usually still compiles. Callers must follow the declaration order exactly,
     * for example postCode before postTown and sourceType before merchantId.
     */
    public Merchant(final long id,
                    final String name,
                    final String country,
                    final List<MerchantPhoto> photos,
                    final String factualId,
                    final String markerCategory,
                    final List<String> emails,
                    final List<String> phones,
                    final MerchantHours hours,
                    final String address,
                    final String locality,
                    final String postCode,
                    final String postTown,
                    final String sourceType,
                    final long merchantId,
                    final String displayCategories,
                    final List<String> websites,
                    final GeoLocation location,
                    final List<String> neighborhood,
                    final String region,
                    final List<List<String>> categoryLabels,
                    final String displayHours,
                    final boolean claimed) {
        this.id = id;
        this.name = name;
        this.country = country;
        this.photos = photos;
        this.factualId = factualId;
        this.markerCategory = markerCategory;
        this.emails = emails;
        this.phones = phones;
        this.hours = hours;
        this.address = address;
        this.locality = locality;
        this.postCode = postCode;
        this.postTown = postTown;
        this.sourceType = sourceType;
        this.merchantId = merchantId;
        this.displayCategories = displayCategories;
        this.websites = websites;
        this.location = location;
        this.neighborhood = neighborhood;
        this.region = region;
        this.categoryLabels = categoryLabels;
        this.displayHours = displayHours;
        this.claimed = claimed;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public List<MerchantPhoto> getPhotos() {
        return photos;
    }

    public String getFactualId() {
        return factualId;
    }

    public String getMarkerCategory() {
        return markerCategory;
    }

    public List<String> getEmails() {
        return emails;
    }

    public List<String> getPhones() {
        return phones;
    }

    public MerchantHours getHours() {
        return hours;
    }

    public String getAddress() {
        return address;
    }

    public String getLocality() {
        return locality;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getPostTown() {
        return postTown;
    }

    public String getSourceType() {
        return sourceType;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public String getDisplayCategories() {
        return displayCategories;
    }

    public List<String> getWebsites() {
        return websites;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public List<String> getNeighborhood() {
        return neighborhood;
    }

    public String getRegion() {
        return region;
    }

    public List<List<String>> getCategoryLabels() {
        return categoryLabels;
    }

    public String getDisplayHours() {
        return displayHours;
    }

    public boolean isClaimed() {
        return claimed;
    }
}
