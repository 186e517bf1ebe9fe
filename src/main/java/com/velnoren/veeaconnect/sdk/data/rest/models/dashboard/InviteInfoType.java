/*
 * Gson reads the JSON string "id" as the single constant ID.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.dashboard;

import com.google.gson.annotations.SerializedName;

public enum InviteInfoType {
    @SerializedName("id")
    ID
}
