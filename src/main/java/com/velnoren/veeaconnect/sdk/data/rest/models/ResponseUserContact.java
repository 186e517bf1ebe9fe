/*
 * Converts user contact details between the domain UserContact and the JSON form, where the
 * contact type travels as an object holding an integer ID. fromUserContacts and toUserContactsList
 * walk lists element by element through fromUserContact and toUserContact, which turn the type
 * into its int and back again.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.UserContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResponseUserContact {

    @SerializedName("info")
    private final String info;

    @SerializedName("contactType")
    private final UserContactTypeHolder contactType;

    public ResponseUserContact(String info, UserContactTypeHolder contactType) {
        this.info = info;
        this.contactType = contactType;
    }

    public String getInfo() {
        return info;
    }

    public UserContactTypeHolder getContactType() {
        return contactType;
    }

    /**
     * The type is flattened with getIntValue, so a type whose int value is 2 is sent as an object
     * with ID 2; contact and its type must be non-null.
     */
    public static ResponseUserContact fromUserContact(UserContact contact) {
        return new ResponseUserContact(contact.getInfo(), new UserContactTypeHolder(contact.getContactType().getIntValue()));
    }

    /**
     * Null in gives null out, unlike toUserContactsList, which returns an empty list for null;
     * null elements are not skipped.
     */
    public static List<ResponseUserContact> fromUserContacts(List<UserContact> contactDetails) {
        List<ResponseUserContact> result = null;
        if (contactDetails != null) {
            result = new ArrayList<>(contactDetails.size());
            for (UserContact contact : contactDetails) {
                result.add(fromUserContact(contact));
            }
        }
        return result;
    }

    public static List<UserContact> toUserContactsList(List<ResponseUserContact> contactDetails) {
        if (contactDetails == null) {
            return Collections.emptyList();
        }
        List<UserContact> result = new ArrayList<>(contactDetails.size());
        for (ResponseUserContact contact : contactDetails) {
            result.add(contact.toUserContact());
        }
        return result;
    }

    /**
     * Rebuilds the domain type with UserContact.Type.fromInt on the stored ID, so an ID of 2 maps
     * back to whatever fromInt returns for 2; contactType must be non-null.
     */
    private UserContact toUserContact() {
        return new UserContact(getInfo(), UserContact.Type.fromInt(getContactType().getId()));
    }

    public static class UserContactTypeHolder {
        @SerializedName("ID")
        private final int id;

        public UserContactTypeHolder(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

}
