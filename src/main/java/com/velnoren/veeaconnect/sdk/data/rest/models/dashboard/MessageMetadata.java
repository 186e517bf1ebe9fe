/*
 * Immutable Gson-mapped user details (names, photo URL, user id) that ResponseGetThreadMessages
 * lists next to a thread's messages.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.dashboard;

import com.google.gson.annotations.SerializedName;

public class MessageMetadata {

    @SerializedName("firstName")
    private final String firstName;
    @SerializedName("lastName")
    private final String lastName;
    /**
     * The JSON key is photoURL with capital URL; the annotation, not the field name, must match
     * it.
     */
    @SerializedName("photoURL")
    private final String photoUrl;
    /**
     * Boxed, so it is null when the key is absent.
     */
    @SerializedName("userId")
    private final Long userId;

    public MessageMetadata(String firstName, String lastName, String photoUrl, Long userId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.photoUrl = photoUrl;
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Long getUserId() {
        return userId;
    }

}
