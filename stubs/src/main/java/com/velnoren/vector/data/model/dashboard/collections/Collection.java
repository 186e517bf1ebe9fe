// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.dashboard.collections;

import java.util.List;

public class Collection {
    private Integer collectionID;
    private String name;
    private String description;
    private String thumbnail;
    private Owner owner;
    private List<Long> merchants;
    private List<VenueData> venueData;

    public Integer getCollectionID() {
        return collectionID;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Owner getOwner() {
        return owner;
    }

    /**
     * Ids of the collection's merchants, in the collection's order.
     */
    public List<Long> getMerchants() {
        return merchants;
    }

    public List<VenueData> getVenueData() {
        return venueData;
    }

    public static class Owner {
        private String userName;
        private String photoUrl;

        public String getUserName() {
            return userName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
