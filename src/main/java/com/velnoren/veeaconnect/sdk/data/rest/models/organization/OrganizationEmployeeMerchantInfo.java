package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

/**
 * The merchant of an employment, as nested under "merchant" in an employee reply.
 */
public class OrganizationEmployeeMerchantInfo {

    @SerializedName("merchantID")
    private final Long merchantId;
    @SerializedName("merchantName")
    private final String merchantName;

    /**
     * Package-private, so instances come from Gson or from this package.
     */
    OrganizationEmployeeMerchantInfo(Long merchantId, String merchantName) {
        this.merchantId = merchantId;
        this.merchantName = merchantName;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
