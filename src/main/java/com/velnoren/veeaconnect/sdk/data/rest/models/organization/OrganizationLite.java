/*
 * Immutable Gson model of a short organization record: the keys organizationId, organizationName
 * and merchants fill the three final fields. The getters return the stored references, so the
 * merchants ArrayList a caller receives is the same mutable list held here.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrganizationLite {
    @SerializedName("organizationId")
    private final Long id;
    @SerializedName("organizationName")
    private final String name;
    @SerializedName("merchants")
    private final ArrayList<OrganizationMerchantLite> merchants;

    public OrganizationLite(Long id, String name, ArrayList<OrganizationMerchantLite> merchants) {
        this.id = id;
        this.name = name;
        this.merchants = merchants;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<OrganizationMerchantLite> getMerchants() {
        return merchants;
    }
}
