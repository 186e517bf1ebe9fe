package com.velnoren.veeaconnect.sdk.data.rest.models;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;

import java.util.List;

/**
 * The signed-in user as the sign-in, sign-up and profile replies carry it: the profile fields of
 * ApiUser plus the user id, email and the HMAC token that signs later requests.
 */
public class AuthenticatedUserInfo extends ApiUser {
    @SerializedName("userId")
    private final long userId;
    @SerializedName("email")
    private final String email;
    /**
     * May be absent in a profile reply; the gateway then keeps the token it already has.
     */
    @SerializedName("hmacToken")
    private final String hmacToken;

    public AuthenticatedUserInfo(String uuid,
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
                                 String email,
                                 String hmacToken) {
        super(uuid, profilePhotoUrl, firstName, city, state, zipcode, address, country, lastName, birthdayDate, gender,
                phone, contactDetails);
        this.userId = userId;
        this.email = email;
        this.hmacToken = hmacToken;
    }

    public long getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getHmacToken() {
        return hmacToken;
    }

    /**
     * Writes the fields of this reply over the builder's values; a null HMAC token leaves the
     * builder's token as it is.
     */
    public CurrentUser.Builder applyTo(CurrentUser.Builder builder) {
        builder.setUserId(userId)
                .setPhone(getPhone())
                .setEmail(email)
                .setFirstName(getFirstName())
                .setLastName(getLastName())
                .setProfilePhotoUrl(getProfilePhotoUrl())
                .setGender(getGender())
                .setBirthdayDate(getBirthdayDate())
                .setUuid(getUuid());
        if (hmacToken != null) {
            builder.setHmacToken(hmacToken);
        }
        return builder;
    }
}
