/*
 * Request body for creating an employment record. Gson writes the four fields under their
 * annotated keys, and with no getters the values leave the object only through serialization.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

public class RequestCreateEmployment {
    @SerializedName("teamId")
    private final Long teamId;
    @SerializedName("merchantId")
    private final Long merchantId;
    @SerializedName("userId")
    private final Long userId;
    @SerializedName("positionType")
    private final Integer positionType;

    /**
     * The argument userPositionType is stored in positionType and goes out under the JSON key
     * positionType.
     */
    public RequestCreateEmployment(Long teamId, Long merchantId, Long userId, Integer userPositionType) {
        this.teamId = teamId;
        this.merchantId = merchantId;
        this.userId = userId;
        this.positionType = userPositionType;
    }
}
