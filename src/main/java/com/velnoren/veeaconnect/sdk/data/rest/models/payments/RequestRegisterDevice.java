/*
 * Request body that registers a device by its id and its type.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.DeviceType;

@SuppressWarnings("unused")
public class RequestRegisterDevice {

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("deviceType")
    private final String deviceType;

    public RequestRegisterDevice(final String deviceId, final DeviceType deviceType) {
        this.deviceId = deviceId;
        // Stores the string form of the type, so the JSON carries that string. deviceType must not
        // be null, or this line throws NullPointerException.
        this.deviceType = deviceType.getStringValue();
    }
}
