/*
 * Reads a merchant's veeaMerchantId and a nested mapping object holding five ids, then flattens
 * them into a domain MerchantIdMapping.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;

public class ResponseMerchantMapping {

    @SerializedName("veeaMerchantId")
    private final long veeaMerchantId;

    @SerializedName("mapping")
    private final Mapping mapping;

    public static class Mapping {
        private final long credit;
        private final long debit;
        private final long token;
        private final long ebt;
        private final long citcon;

        public Mapping(final long credit, final long debit, final long token, final long ebt, final long citcon) {
            this.credit = credit;
            this.debit = debit;
            this.token = token;
            this.ebt = ebt;
            this.citcon = citcon;
        }
    }

    public ResponseMerchantMapping(final long veeaMerchantId, final Mapping mapping) {
        this.veeaMerchantId = veeaMerchantId;
        this.mapping = mapping;
    }

    /**
     * When the mapping object is absent, all five ids are passed as 0 and veeaMerchantId is kept.
     * For example, veeaMerchantId 42 with no mapping yields (42, 0, 0, 0, 0, 0).
     */
    public MerchantIdMapping toMerchantIdMapping() {
        return new MerchantIdMapping(veeaMerchantId, mapping == null ? 0 : mapping.credit,
                mapping == null ? 0 : mapping.debit, mapping == null ? 0 : mapping.token,
                mapping == null ? 0 : mapping.ebt, mapping == null ? 0 : mapping.citcon);
    }
}
