/*
 * Maps each venue feature status to a fixed integer code and back; fromInt scans the constants in
 * declaration order and falls back to UNDEFINED for any code that none of them carries.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum  VenueFeatureStatus {
    UNDEFINED(Integer.MAX_VALUE),
    NOT_REQUESTED(0),
    REQUEST_PENDING(1),
    GRANTED(2),
    DENIED(3),
    SUSPENDED(4),
    REVOKED(5),
    LINK_GENERATED(6);

    private final int intValue;

    VenueFeatureStatus(int intValue){
        this.intValue = intValue;
    }

    public int getIntValue(){
        return this.intValue;
    }

    public static VenueFeatureStatus fromInt(int value){
        for (VenueFeatureStatus feature: VenueFeatureStatus.values()) {
            if (feature.getIntValue() == value){
                return feature;
            }
        }

        //Fall back value
        return UNDEFINED;
    }
}
