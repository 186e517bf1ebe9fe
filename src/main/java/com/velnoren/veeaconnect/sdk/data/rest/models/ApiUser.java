/*
 * Immutable Gson model for the profile part of a user reply. Each field is read from the JSON key
 * named in its SerializedName, and a key absent from the JSON leaves its field null. Values are
 * only reachable through getters. AuthenticatedUserInfo extends this class with the id, email and
 * token, and its applyTo copies these fields into a CurrentUser.Builder.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Profile fields shared by the user replies. JSON twin of the domain User.
 */
public class ApiUser {
    @SerializedName("uuid")
    private final String uuid;
    @SerializedName("profilePhotoUrl")
    private final String profilePhotoUrl;
    @SerializedName("firstName")
    private final String firstName;
    @SerializedName("city")
    private final String city;
    @SerializedName("state")
    private final String state;
    @SerializedName("zipcode")
    private final String zipcode;
    @SerializedName("address")
    private final String address;
    @SerializedName("country")
    private final String country;
    @SerializedName("lastName")
    private final String lastName;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("birthdayDate")
    private final String birthdayDate;
    /**
     * The UserGender string value, e.g. "male".
     */
    @SerializedName("gender")
    private final String gender;
    @SerializedName("phone")
    private final String phone;
    /**
     * Null when the reply has no contactDetails key.
     */
    @SerializedName("contactDetails")
    private final List<ResponseUserContact> contactDetails;

    /**
     * Twelve of the parameters are Strings, so the compiler does not catch swapped arguments.
     * AuthenticatedUserInfo passes them in exactly this order.
     */
    public ApiUser(String uuid,
                   String profilePhotoUrl,
                   String firstName,
                   String city,
                   String state,
                   String zipcode,
                   String address,
                   String country,
                   String lastName,
                   String birthdayDate,
                   String gender,
                   String phone,
                   List<ResponseUserContact> contactDetails) {
        this.uuid = uuid;
        this.profilePhotoUrl = profilePhotoUrl;
        this.firstName = firstName;
        this.city = city;
        this.state = state;
        this.zipcode = zipcode;
        this.address = address;
        this.country = country;
        this.lastName = lastName;
        this.birthdayDate = birthdayDate;
        this.gender = gender;
        this.phone = phone;
        this.contactDetails = contactDetails;
    }

    public String getUuid() {
        return uuid;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getLastName() {
        return lastName;
    }

    public String getBirthdayDate() {
        return birthdayDate;
    }

    public String getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object too.
     */
    public List<ResponseUserContact> getContactDetails() {
        return contactDetails;
    }
}
