/*
 * Mutable Gson-mapped holder of a merchant's VeeaPay flag and integer payment status.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MerchantPaymentStatus implements Serializable {
    @SerializedName("veeapayStatus")
    private boolean veeapayStatus;

    /**
     * The JSON key merchantPaymentStatus is read into paymentStatus. When a key is absent, the
     * field keeps its default: 0 here, false for veeapayStatus.
     */
    @SerializedName("merchantPaymentStatus")
    private int paymentStatus;

    public boolean isVeeapayStatus() {
        return veeapayStatus;
    }

    public void setVeeapayStatus(boolean veeapayStatus) {
        this.veeapayStatus = veeapayStatus;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
