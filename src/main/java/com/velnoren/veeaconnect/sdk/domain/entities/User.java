/*
 * Keeps a person's profile fields and contact list as a serializable value that is visible only
 * within its package. Every field is set once in the constructor and returned unchanged by a
 * getter. There is no validation, defaulting or parsing, so dates and postal codes stay in
 * whatever string form was supplied.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.List;

class User implements Serializable {

    private final String uuid;
    private final String profilePhotoUrl;

    private final String firstName;
    private final String city;
    private final String state;
    private final String zipcode;
    private final String address;
    private final String country;
    private final String lastName;
    private final String birthdayDate;
    /**
     * This can be null when it comes from UserGender.fromString with a string that matches no
     * constant, because that method returns null instead of UNDEFINED.
     */
    private final UserGender gender;
    private final String phone;

    /**
     * The list reference is stored and returned as is. UserContact.setInfo can still change its
     * entries after construction, so this object is not deeply immutable.
     */
    private final List<UserContact> contactDetails;

    public User(String uuid, String profilePhotoUrl, String firstName, String city, String state, String zipcode, String address, String country, String lastName, String birthdayDate, UserGender gender, String phone, List<UserContact> contactDetails) {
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

    public UserGender getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public List<UserContact> getContactDetails() {
        return contactDetails;
    }
}
