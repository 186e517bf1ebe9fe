/*
 * Represents a merchant venue as seen inside an organization: identity, display name and photo,
 * two address lines, location, team, a default flag and a map from venue feature to its status. It
 * is built once through the constructor and only read afterwards. toString returns the name, so
 * the object can be shown directly wherever a string is taken from it.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.Serializable;
import java.util.HashMap;

import javax.annotation.Nonnull;

public class OrganizationMerchant implements Serializable {

    private final long   id;
    private final String name;
    private final String photoUrl;
    private final String address1;
    private final String address2;
    private final GeoLocation geoLocation;
    private final long   teamId;
    private final boolean isDefault;
    private final HashMap<VenueFeatures, VenueFeatureStatus> features;

    /**
     * The Nonnull marks on geoLocation and features document a precondition but are not checked at
     * run time here, so a null still gets stored and surfaces later from the getters.
     */
    public OrganizationMerchant(long    id,
                              String  name,
                              String  photoUrl,
                              String  address1,
                              String  address2,
                              @Nonnull GeoLocation  geoLocation,
                              long    teamId,
                              boolean isDefault,
                              @Nonnull HashMap<VenueFeatures, VenueFeatureStatus> features) {
        this.id = id;
        this.name = name;
        this.photoUrl = photoUrl;
        this.address1 = address1;
        this.address2 = address2;
        this.geoLocation = geoLocation;
        this.teamId = teamId;
        this.isDefault = isDefault;
        this.features = features;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

    public long getTeamId() {
        return teamId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public HashMap<VenueFeatures, VenueFeatureStatus> getFeatures() {
        return features;
    }

    @Override
    public String toString() {
        return name;
    }
}
