/*
 * Weekly opening hours, with one nested list of strings per day, read from the JSON keys sunday
 * through saturday. The data reaches the class through Gson, the public seven-argument constructor
 * or the Builder. Only the Builder gives unset days an empty list instead of null. toMerchantHours
 * hands all seven days, Sunday first, to the domain MerchantHours.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantHours;

import java.util.Collections;
import java.util.List;

public class ResponseMerchantHours {

    /**
     * Each day is a list of inner string lists. Nothing here checks how many strings an inner list
     * holds or what format they use.
     */
    @SerializedName("sunday")
    private final List<List<String>> sun;

    @SerializedName("monday")
    private final List<List<String>> mon;

    @SerializedName("tuesday")
    private final List<List<String>> tue;

    @SerializedName("wednesday")
    private final List<List<String>> wed;

    @SerializedName("thursday")
    private final List<List<String>> thu;

    @SerializedName("friday")
    private final List<List<String>> fri;

    @SerializedName("saturday")
    private final List<List<String>> sat;

    /**
     * Arguments run from Sunday to Saturday, and each one is stored as given, nulls included.
     */
    public ResponseMerchantHours(List<List<String>> sun, List<List<String>> mon, List<List<String>> tue, List<List<String>> wed, List<List<String>> thu, List<List<String>> fri, List<List<String>> sat) {
        this.sun = sun;
        this.mon = mon;
        this.tue = tue;
        this.wed = wed;
        this.thu = thu;
        this.fri = fri;
        this.sat = sat;
    }

    /**
     * This constructor copies the builder's seven references. Later changes to the builder do not
     * affect the built object.
     */
    private ResponseMerchantHours(Builder builder) {
        sun = builder.sun;
        mon = builder.mon;
        tue = builder.tue;
        wed = builder.wed;
        thu = builder.thu;
        fri = builder.fri;
        sat = builder.sat;
    }

    public List<List<String>> getSun() {
        return sun;
    }

    public List<List<String>> getMon() {
        return mon;
    }

    public List<List<String>> getTue() {
        return tue;
    }

    public List<List<String>> getWed() {
        return wed;
    }

    public List<List<String>> getThu() {
        return thu;
    }

    public List<List<String>> getFri() {
        return fri;
    }

    public List<List<String>> getSat() {
        return sat;
    }

    public static final class Builder {
        private List<List<String>> sun;
        private List<List<String>> mon;
        private List<List<String>> tue;
        private List<List<String>> wed;
        private List<List<String>> thu;
        private List<List<String>> fri;
        private List<List<String>> sat;

        /**
         * Every day starts as Collections.emptyList(), which is immutable: calling add on it
         * throws UnsupportedOperationException. For example, new Builder().mon(x).build() has mon
         * set to x and the other six days set to empty lists.
         */
        public Builder() {
            sun = Collections.emptyList();
            mon = Collections.emptyList();
            tue = Collections.emptyList();
            wed = Collections.emptyList();
            thu = Collections.emptyList();
            fri = Collections.emptyList();
            sat = Collections.emptyList();
        }

        /**
         * A setter replaces the empty default with whatever it is given. Passing null puts null
         * back into that day.
         */
        public Builder sun(List<List<String>> val) {
            sun = val;
            return this;
        }

        public Builder mon(List<List<String>> val) {
            mon= val;
            return this;
        }

        public Builder tue(List<List<String>> val) {
            tue = val;
            return this;
        }

        public Builder wed(List<List<String>> val) {
            wed = val;
            return this;
        }

        public Builder thu(List<List<String>> val) {
            thu = val;
            return this;
        }

        public Builder fri(List<List<String>> val) {
            fri = val;
            return this;
        }

        public Builder sat(List<List<String>> val) {
            sat = val;
            return this;
        }

        public ResponseMerchantHours build() {
            return new ResponseMerchantHours(this);
        }
    }

    /**
     * The seven days are passed in Sunday-to-Saturday order, which must match the parameter order
     * of MerchantHours.
     */
    public MerchantHours toMerchantHours() {
        return new MerchantHours(sun, mon, tue, wed, thu, fri, sat);
    }
}
