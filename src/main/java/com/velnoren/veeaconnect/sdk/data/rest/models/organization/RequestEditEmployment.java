/*
 * Edit body that reuses the create-employment fields and adds the existing record identifier,
 * serialized under the key id next to the inherited keys.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.organization;

import com.google.gson.annotations.SerializedName;

public class RequestEditEmployment extends RequestCreateEmployment {
    @SerializedName("id")
    private final Long employmentRecordId;

    /**
     * userPositionType is an int here and is boxed on the way to the parent, so an edit body never
     * carries a null positionType.
     */
    public RequestEditEmployment(Long teamId, Long merchantId, Long userId, int userPositionType, Long employmentRecordId) {
        super(teamId, merchantId, userId, userPositionType);
        this.employmentRecordId = employmentRecordId;
    }
}
