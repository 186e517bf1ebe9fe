/*
 * Minimal merchant reference: Gson maps "merchantId" to id and "merchantName" to name, and a
 * missing key leaves either one null.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

public class OrganizationMerchantLite {
    @SerializedName("merchantId")
    private final Long id;
    @SerializedName("merchantName")
    private final String name;

    public OrganizationMerchantLite(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
