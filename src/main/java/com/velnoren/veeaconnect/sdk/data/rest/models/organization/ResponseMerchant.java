/*
 * Read-only Gson model of one merchant record as it appears inside an organization response. Most
 * wire keys are snake_case and are mapped to camelCase fields by the annotations, but
 * markerCategory and merchantID keep their own casing, so the annotation string, not the field
 * name, must match the server. Nested values such as photos, hours, extended attributes and
 * contexts are parsed by their own model classes. Every field is final and each getter returns the
 * stored reference, so callers share the lists rather than getting copies. ResponseOrganization
 * hands each instance to ResponseMerchantTransformer.toMerchant when it builds the domain
 * Organization.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;
import com.velnoren.vector.data.model.Context;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.MerchantExtendedAttributes;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.ResponseMerchantHours;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.ResponseMerchantPhoto;

import java.util.List;

public class ResponseMerchant {
    @SerializedName("country")
    private final String country;
    @SerializedName("chain_id")
    private final String chainId;
    @SerializedName("chain_name")
    private final String chainName;
    /**
     * existence is a primitive double, so when the key is missing Gson leaves 0.0 and a caller
     * cannot tell an absent value from a real zero.
     */
    @SerializedName("existence")
    private final double existence;
    @SerializedName("photos")
    private final List<ResponseMerchantPhoto> photos;
    @SerializedName("factual_id")
    private final String factualId;
    @SerializedName("markerCategory")
    private final String markerCategory;
    @SerializedName("emails")
    private final List<String> emails;
    @SerializedName("admin_region")
    private final String adminRegion;
    /**
     * The wire key telephone_numbers is renamed to phones here, so code searching for the JSON
     * name will not find this field by its Java name.
     */
    @SerializedName("telephone_numbers")
    private final List<String> phones;
    /**
     * The singular key context holds a JSON array, which is parsed into a list of Context objects
     * from the vector model package.
     */
    @SerializedName("context")
    private final List<Context> contexts;
    @SerializedName("hours")
    private final ResponseMerchantHours hours;
    @SerializedName("address")
    private final String address;
    @SerializedName("locality")
    private final String locality;
    @SerializedName("postcode")
    private final String postCode;
    @SerializedName("post_town")
    private final String postTown;
    @SerializedName("source_type")
    private final String sourceType;
    @SerializedName("extended_attributes")
    private final MerchantExtendedAttributes extendedAttributes;
    /**
     * This is the only key spelled merchantID with a capital ID, unlike chain_id and factual_id.
     * As a primitive long, a missing value reads as 0.
     */
    @SerializedName("merchantID")
    private final long merchantId;
    @SerializedName("name")
    private final String name;
    @SerializedName("display_categories")
    private final String displayCategories;
    @SerializedName("websites")
    private final List<String> websites;
    /**
     * location is kept as the raw list of numbers from the JSON. Its length is not checked, so a
     * caller indexing into it must check the size first.
     */
    @SerializedName("location")
    private final List<Double> location;
    @SerializedName("neighborhood")
    private final List<String> neighborhood;
    @SerializedName("region")
    private final String region;
    /**
     * category_labels is kept as nested JSON arrays, one inner list per entry, with no flattening
     * or validation here.
     */
    @SerializedName("category_labels")
    private final List<List<String>> categoryLabels;
    /**
     * hours_display is a plain string stored beside the structured hours object. Neither value is
     * derived from the other in this class.
     */
    @SerializedName("hours_display")
    private final String displayHours;
    /**
     * A primitive boolean, so a missing claimed key reads as false.
     */
    @SerializedName("claimed")
    private final boolean claimed;

    /**
     * Gson fills the fields reflectively without calling this constructor. The 28 parameters
     * follow the field order, so adding a field means updating both the declaration and this list.
     */
    public ResponseMerchant(String country, String chainId, String chainName, double existence, List<ResponseMerchantPhoto> photos, String factualId, String markerCategory, List<String> emails, String adminRegion, List<String> phones, List<Context> contexts, ResponseMerchantHours hours, String address, String locality, String postCode, String postTown, String sourceType, MerchantExtendedAttributes extendedAttributes, long merchantId, String name, String displayCategories, List<String> websites, List<Double> location, List<String> neighborhood, String region, List<List<String>> categoryLabels, String displayHours, boolean claimed) {
        this.country = country;
        this.chainId = chainId;
        this.chainName = chainName;
        this.existence = existence;
        this.photos = photos;
        this.factualId = factualId;
        this.markerCategory = markerCategory;
        this.emails = emails;
        this.adminRegion = adminRegion;
        this.phones = phones;
        this.contexts = contexts;
        this.hours = hours;
        this.address = address;
        this.locality = locality;
        this.postCode = postCode;
        this.postTown = postTown;
        this.sourceType = sourceType;
        this.extendedAttributes = extendedAttributes;
        this.merchantId = merchantId;
        this.name = name;
        this.displayCategories = displayCategories;
        this.websites = websites;
        this.location = location;
        this.neighborhood = neighborhood;
        this.region = region;
        this.categoryLabels = categoryLabels;
        this.displayHours = displayHours;
        this.claimed = claimed;
    }

    public String getCountry() {
        return country;
    }

    public String getChainId() {
        return chainId;
    }

    public String getChainName() {
        return chainName;
    }

    public double getExistence() {
        return existence;
    }

    public List<ResponseMerchantPhoto> getPhotos() {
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

    public String getAdminRegion() {
        return adminRegion;
    }

    public List<String> getPhones() {
        return phones;
    }

    public List<Context> getContexts() {
        return contexts;
    }

    public ResponseMerchantHours getHours() {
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

    public MerchantExtendedAttributes getExtendedAttributes() {
        return extendedAttributes;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayCategories() {
        return displayCategories;
    }

    public List<String> getWebsites() {
        return websites;
    }

    public List<Double> getLocation() {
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

    /**
     * The getter uses the get prefix rather than is, so bean-style tools will see a property named
     * claimed of type boolean under that name.
     */
    public boolean getClaimed() {
        return claimed;
    }
}
