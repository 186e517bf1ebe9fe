/*
 * Holds a merchant list read from "results", together with a separate "total" count.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseOrganizationMerchants {
    @SerializedName("results")
    private final ArrayList<ResponseMerchant> merchants;
    /**
     * Boxed, so it can be null, and nothing here ties it to the size of the merchants list.
     */
    @SerializedName("total")
    private final Long total;

    public ResponseOrganizationMerchants(ArrayList<ResponseMerchant> merchants, Long total) {
        this.merchants = merchants;
        this.total = total;
    }

    public ArrayList<ResponseMerchant> getMerchants() {
        return merchants;
    }

    public Long getTotal() {
        return total;
    }
}
