/*
 * Gson writes the one field under "newOwnerId"; as a primitive long it is always present, never
 * omitted as null.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-owner call.
 */
public class ChangeOrganizationOwnerRequest {
    @SerializedName("newOwnerId")
    private final long newOwnerId;

    public ChangeOrganizationOwnerRequest(long newOwnerId) {
        this.newOwnerId = newOwnerId;
    }
}
