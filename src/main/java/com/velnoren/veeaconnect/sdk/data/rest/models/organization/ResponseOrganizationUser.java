/*
 * Extends the shared ApiUser profile with an organization user's id, display name, creation date
 * and active flag, and maps between that response form and the domain types. toUser keeps only the
 * id, name and flag for Organization.User. fromOrganizationUser and toOrganizationUser convert the
 * full record in both directions, turning gender between its string and UserGender forms and
 * contact details between their response and domain lists.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.data.rest.models.ApiUser;
import com.velnoren.veeaconnect.sdk.data.rest.models.ResponseUserContact;
import com.velnoren.veeaconnect.sdk.domain.entities.Organization;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationUser;
import com.velnoren.veeaconnect.sdk.domain.entities.UserGender;

import java.util.List;

/**
 * Gson fills both the fields declared here and those inherited from ApiUser.
 */
public class ResponseOrganizationUser extends ApiUser {
    /**
     * The JSON "userId" is numeric and lands in a primitive long, so it is 0 when the key is
     * absent.
     */
    @SerializedName("userId")
    private final long userId;
    @SerializedName("name")
    private final String name;
    @SerializedName("createdDate")
    private final String createdDate;
    @SerializedName("active")
    private final boolean active;

    public ResponseOrganizationUser(String uuid,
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
                                    List<ResponseUserContact> contactDetails,
                                    long userId,
                                    String name,
                                    String createdDate,
                                    boolean active) {
        // Hands the thirteen profile values to ApiUser positionally, so their order must match its
        // constructor exactly.
        super(uuid, profilePhotoUrl, firstName, city, state, zipcode, address, country, lastName, birthdayDate, gender,
                phone, contactDetails);
        this.userId = userId;
        this.name = name;
        this.createdDate = createdDate;
        this.active = active;
    }

    /**
     * Drops every profile field and keeps only the id, name and active flag.
     */
    public Organization.User toUser() {
        return new Organization.User(userId, name, active);
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Builds the response form from a domain user in ApiUser constructor order, followed by the
     * four fields of this class.
     */
    @Deprecated
    public static ResponseOrganizationUser fromOrganizationUser(OrganizationUser orgUser) {
        return new ResponseOrganizationUser(
                orgUser.getUuid(),
                orgUser.getProfilePhotoUrl(),
                orgUser.getFirstName(),
                orgUser.getCity(),
                orgUser.getState(),
                orgUser.getZipcode(),
                orgUser.getAddress(),
                orgUser.getCountry(),
                orgUser.getLastName(),
                orgUser.getBirthdayDate(),
                orgUser.getGender() == null ? UserGender.UNDEFINED.getStringValue() : orgUser.getGender().getStringValue(),
                orgUser.getPhone(),
                ResponseUserContact.fromUserContacts(orgUser.getContactDetails()),
                orgUser.getUserId(),
                orgUser.getName(),
                orgUser.getCreatedDate(),
                orgUser.isActive()
        );
    }

    /**
     * Reverses fromOrganizationUser: the gender string is parsed back through
     * UserGender.fromString, and the contacts are converted to the domain list before the domain
     * object is built.
     */
    public OrganizationUser toOrganizationUser() {
        return new OrganizationUser(
                getUuid(),
                getProfilePhotoUrl(),
                getFirstName(),
                getCity(),
                getState(),
                getZipcode(),
                getAddress(),
                getCountry(),
                getLastName(),
                getBirthdayDate(),
                UserGender.fromString(getGender()),
                getPhone(),
                ResponseUserContact.toUserContactsList(getContactDetails()),
                getUserId(),
                getName(),
                getCreatedDate(),
                isActive()
        );
    }
}
