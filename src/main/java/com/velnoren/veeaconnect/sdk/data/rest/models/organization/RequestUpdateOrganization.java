/*
 * Update body carrying an organization's id, name and ownerId for Gson serialization; it has no
 * getters.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

public class RequestUpdateOrganization {
    @SerializedName("id")
    private final Long id;
    @SerializedName("name")
    private final String name;
    @SerializedName("ownerId")
    private final Long ownerId;

    /**
     * ownerId arrives as a primitive long and is boxed into the Long field, so it is never null.
     */
    public RequestUpdateOrganization(Long id, String name, long ownerId) {
        this.id = id;
        this.name = name;
        this.ownerId = ownerId;
    }
}
