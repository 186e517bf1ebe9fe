/*
 * Request body for changing a passcode: the current and replacement passcodes are sent under the
 * JSON keys old and new.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RequestChangePasscode {

    @SerializedName("old")
    private final String oldPasscode;

    @SerializedName("new")
    private final String newPasscode;

    public RequestChangePasscode(final String oldPasscode, final String newPasscode) {
        this.oldPasscode = oldPasscode;
        this.newPasscode = newPasscode;
    }
}
