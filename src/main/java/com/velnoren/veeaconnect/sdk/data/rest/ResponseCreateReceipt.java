/*
 * Immutable Gson-mapped reply that carries the "receiptId" field of a create-receipt response.
 */
package com.velnoren.veeaconnect.sdk.data.rest;

import com.google.gson.annotations.SerializedName;

public class ResponseCreateReceipt {
    @SerializedName("receiptId")
    private final String receiptId;

    public ResponseCreateReceipt(String receiptId) {
        this.receiptId = receiptId;
    }

    public String getReceiptId() {
        return receiptId;
    }
}
