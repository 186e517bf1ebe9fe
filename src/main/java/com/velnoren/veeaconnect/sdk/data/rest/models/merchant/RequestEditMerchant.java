/*
 * Request body for a merchant edit. Gson writes its fields under the keys merchantID, type, hours,
 * categories, basic_attributes and extended_attributes. An instance is made either through the
 * public six-argument constructor or through the Builder. Both paths store references as given and
 * never replace a missing value.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant;

import com.google.gson.annotations.SerializedName;

public class RequestEditMerchant  {

    /**
     * The JSON key is "merchantID" with ID in capitals. The Java field is merchantId.
     */
    @SerializedName("merchantID")
    private final Long merchantId;

    @SerializedName("type")
    private final String type;

    /**
     * Hours reuse ResponseMerchantHours, so the weekday lists sent here have the same nested-list
     * shape that responses carry.
     */
    @SerializedName("hours")
    private final ResponseMerchantHours hours;

    @SerializedName("categories")
    private final MerchantCategories categories;

    @SerializedName("basic_attributes")
    private final MerchantBasicAttributes basicAttributes;

    @SerializedName("extended_attributes")
    private final MerchantExtendedAttributes extendedAttributes;

    /**
     * The argument order is merchantId, type, hours, categories, basicAttributes,
     * extendedAttributes. The three attribute-like types are easy to swap by mistake, so the
     * Builder is the clearer path.
     */
    public RequestEditMerchant(Long merchantId, String type, ResponseMerchantHours hours, MerchantCategories categories, MerchantBasicAttributes basicAttributes, MerchantExtendedAttributes extendedAttributes) {
        this.merchantId = merchantId;
        this.type = type;
        this.hours = hours;
        this.categories = categories;
        this.basicAttributes = basicAttributes;
        this.extendedAttributes = extendedAttributes;
    }

    /**
     * This constructor copies the builder's current references. Setters called on the builder
     * after build() do not change the built request, but the objects they point to are shared.
     */
    private RequestEditMerchant(Builder builder) {
        merchantId = builder.merchantId;
        type = builder.type;
        hours = builder.hours;
        categories = builder.categories;
        basicAttributes = builder.basicAttributes;
        extendedAttributes = builder.extendedAttributes;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getType() {
        return type;
    }

    public ResponseMerchantHours getHours() {
        return hours;
    }

    public MerchantCategories getCategories() {
        return categories;
    }

    public MerchantBasicAttributes getBasicAttributes() {
        return basicAttributes;
    }

    public MerchantExtendedAttributes getExtendedAttributes() {
        return extendedAttributes;
    }


    /**
     * Each setter stores one value and returns the same builder, so calls chain in any order.
     * Calling a setter twice keeps the last value. Any field never set stays null, unlike the
     * ResponseMerchantHours builder, which starts with empty lists.
     */
    public static final class Builder {
        private Long merchantId;
        private String type;
        private ResponseMerchantHours hours;
        private MerchantCategories categories;
        private MerchantBasicAttributes basicAttributes;
        private MerchantExtendedAttributes extendedAttributes;

        public Builder merchantId(Long val) {
            merchantId = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder hours(ResponseMerchantHours val) {
            hours = val;
            return this;
        }

        public Builder categories(MerchantCategories val) {
            categories = val;
            return this;
        }

        public Builder basicAttributes(MerchantBasicAttributes val) {
            basicAttributes = val;
            return this;
        }

        public Builder extendedAttributes(MerchantExtendedAttributes val) {
            extendedAttributes = val;
            return this;
        }

        /**
         * A builder can be reused: each call returns a new request holding the builder's values at
         * that moment.
         */
        public RequestEditMerchant build() {
            return new RequestEditMerchant(this);
        }
    }
}
