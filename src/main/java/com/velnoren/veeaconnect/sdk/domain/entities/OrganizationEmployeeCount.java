/*
 * Pairs a merchant id with an int count, both set once in the constructor and read back through
 * the two getters.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

public class OrganizationEmployeeCount implements Serializable {
    private final long merchantId;
    private final int count;

    public OrganizationEmployeeCount(final long merchantId, final int count) {
        this.merchantId = merchantId;
        this.count = count;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public int getCount() {
        return count;
    }
}
