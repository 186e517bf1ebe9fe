/*
 * Pairs a merchant id with its employee count and flattens a list of such pairs into a lookup map.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ResponseOrganizationInfoEmployeesCount {
    @SerializedName("merchantID")
    private final long merchantId;
    @SerializedName("count")
    private final int count;

    public ResponseOrganizationInfoEmployeesCount(long merchantId, int count) {
        this.merchantId = merchantId;
        this.count = count;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public int getCount() {
        return count;
    }

    /**
     * Null input gives an empty map, and a repeated merchant id keeps the last count, so
     * [(7,3),(7,5)] becomes {7=5}.
     */
    public static HashMap<Long, Integer> toEmployeeCount(List<ResponseOrganizationInfoEmployeesCount> employeesCount) {
        if (employeesCount == null) {
            return new HashMap<>();
        }
        // Sized to the list so that filling it needs no rehash in the common no-duplicate case.
        final HashMap<Long, Integer> result = new HashMap<>(employeesCount.size());
        for (ResponseOrganizationInfoEmployeesCount employee : employeesCount) {
            result.put(employee.getMerchantId(), employee.getCount());
        }
        return result;
    }
}
