/*
 * Holds a merchant's listing data: identifiers, name and location details, contact lists, hours,
 * categories, photos and a claimed flag. Every field is set once through the constructor and read
 * back through getters. getFirstPhotoUrl is the only getter that derives a value instead of
 * returning a field.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.List;

public class Merchant implements Serializable {
    /**
     * Two separate long identifiers are kept, id and merchantId, each with its own getter; nothing
     * checks them against each other.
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
    private final String displayCategories;
    private final List<String> websites;
    private final GeoLocation location;
    private final List<String> neighborhood;
    private final String region;
    private final List<List<String>> categoryLabels;
    private final String displayHours;
    private final boolean claimed;

    /**
     * Takes twenty-three values in a fixed order, several of the same type, so swapping two
     * adjacent String or long arguments still compiles. Everything is stored as given, lists
     * included, without copying or null checks.
     */
    public Merchant(
            final long newId,
            final String newName,
            final String newCountry,
            final List<MerchantPhoto> newPhotos,
            final String newFactualId,
            final String newMarkerCategory,
            final List<String> newEmails,
            final List<String> newPhones,
            final MerchantHours newHours,
            final String newAddress,
            final String newLocality,
            final String newPostCode,
            final String newPostTown,
            final String newSourceType,
            final long newMerchantId,
            final String newDisplayCategories,
            final List<String> newWebsites,
            final GeoLocation newLocation,
            final List<String> newNeighborhood,
            final String newRegion,
            final List<List<String>> newCategoryLabels,
            final String newDisplayHours,
            final boolean newClaimed
    ) {
        id = newId;
        name = newName;
        country = newCountry;
        photos = newPhotos;
        factualId = newFactualId;
        markerCategory = newMarkerCategory;
        emails = newEmails;
        phones = newPhones;
        hours = newHours;
        address = newAddress;
        locality = newLocality;
        postCode = newPostCode;
        postTown = newPostTown;
        sourceType = newSourceType;
        merchantId = newMerchantId;
        displayCategories = newDisplayCategories;
        websites = newWebsites;
        location = newLocation;
        neighborhood = newNeighborhood;
        region = newRegion;
        categoryLabels = newCategoryLabels;
        displayHours = newDisplayHours;
        claimed = newClaimed;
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

    /**
     * Returns what getImageUrl gives for the first photo when the list is present and non-empty;
     * for a null or empty list, callers get an empty string rather than null.
     */
    public String getFirstPhotoUrl() {
        if (photos != null && !photos.isEmpty()) {
            return photos.get(0).getImageUrl();
        } else {
            return "";
        }
    }

    /**
     * Returns the stored list itself, which may be null, unlike the empty-string fallback of
     * getFirstPhotoUrl.
     */
    public List<MerchantPhoto> getPhotos() {
        return photos;
    }

    public String getFactualId() {
        return factualId;
    }

    public String getMarkerCategory() {
        return markerCategory;
    }

    /**
     * The email, phone, website and neighborhood lists come back as the same references the
     * constructor received, so changes to them are visible to every holder of this merchant.
     */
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

    /**
     * Returns the stored nested list as given; neither level is copied or checked for null.
     */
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
