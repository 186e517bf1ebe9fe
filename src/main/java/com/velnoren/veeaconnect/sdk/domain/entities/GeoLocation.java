package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;

/**
 * A point given as latitude and longitude in degrees.
 */
public class GeoLocation implements Serializable {

    /**
     * Used where no location is known: latitude 0 and longitude 0.
     */
    public static final GeoLocation DEFAULT_LOCATION = new GeoLocation(0d, 0d);

    private final double latitude;
    private final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
