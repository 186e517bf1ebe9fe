/*
 * Request body for a passcode login; the single passcode field is written under the key passcode.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RequestPaymentsLogin {

    @SerializedName("passcode")
    private final String passcode;

    public RequestPaymentsLogin(final String passcode) {
        this.passcode = passcode;
    }
}
