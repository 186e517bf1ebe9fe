/*
 * Holds one entry pairing a user's info with proximity figures, read by Gson from the snake_case
 * keys "user_info" and "proximity_data". The user part wraps a ResponseOrganizationUser along with
 * an untyped social-accounts value, and the proximity part holds nullable timestamps and an
 * average amount. Both nested classes are static, so Gson can build them without an outer
 * instance.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

public class VirtResponseItem {
    @SerializedName("user_info")
    private final VirtUserInfo userInfo;
    @SerializedName("proximity_data")
    private final VirtUserProximityData proximityData;

    /**
     * Groups the social-account data and the basic profile under "user_info".
     */
    public static class VirtUserInfo {
        /**
         * Declared as Object, so Gson fills it with its generic map, list or primitive forms, and
         * callers must cast or inspect it.
         */
        @SerializedName("linkedSocialAccounts")
        private final Object linkedSocial;
        /**
         * Reuses ResponseOrganizationUser, so the "basicInfo" object must use that class's keys.
         */
        @SerializedName("basicInfo")
        private final ResponseOrganizationUser basicInfo;

        public VirtUserInfo(Object linkedSocial, ResponseOrganizationUser basicInfo) {
            this.linkedSocial = linkedSocial;
            this.basicInfo = basicInfo;
        }

        public Object getLinkedSocial() {
            return linkedSocial;
        }

        public ResponseOrganizationUser getBasicInfo() {
            return basicInfo;
        }
    }

    /**
     * Every value here is boxed, so each one is null when its key is missing.
     */
    public static class VirtUserProximityData {
        @SerializedName("last_seen")
        private final Long lastSeen;
        @SerializedName("last_purchase")
        private final Long lastPurchase;
        /**
         * The key is "avg_ticket", while the field and getter use avgBill.
         */
        @SerializedName("avg_ticket")
        private final Double avgBill;

        public VirtUserProximityData(Long lastSeen, Long lastPurchase, Double avgBill) {
            this.lastSeen = lastSeen;
            this.lastPurchase = lastPurchase;
            this.avgBill = avgBill;
        }

        public Long getLastSeen() {
            return lastSeen;
        }

        public Long getLastPurchase() {
            return lastPurchase;
        }

        public Double getAvgBill() {
            return avgBill;
        }
    }

    public VirtResponseItem(VirtUserInfo userInfo, VirtUserProximityData proximityData) {
        this.userInfo = userInfo;
        this.proximityData = proximityData;
    }

    public VirtUserInfo getUserInfo() {
        return userInfo;
    }

    public VirtUserProximityData getProximityData() {
        return proximityData;
    }
}
