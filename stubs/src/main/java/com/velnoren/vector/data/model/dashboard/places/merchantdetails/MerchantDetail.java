// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.dashboard.places.merchantdetails;

import com.velnoren.vector.data.model.Context;
import com.velnoren.vector.data.model.merchantdetails.ExtendedAttributes;

import java.util.List;

public class MerchantDetail {
    private String country;
    private String chainId;
    private String chainName;
    private Double existence;
    private List<PhotoDetail> photosType;
    private String factual_id;
    private String markerCategory;
    private List<String> emails;
    private String adminRegion;
    private List<String> telephoneNumbers;
    private List<Context> context;
    private Hours hours;
    private String address;
    private String locality;
    private String postCode;
    private String postTown;
    private String sourceType;
    private ExtendedAttributes extendedAttributes;
    private Long merchantID;
    private String name;
    private String displayCategories;
    private List<String> websites;
    private List<Double> location;
    private List<String> neighborhood;
    private String region;
    private List<List<String>> categoryLabels;
    private String hoursDisplay;

    public String getCountry() {
        return country;
    }

    public String getChainId() {
        return chainId;
    }

    public String getChainName() {
        return chainName;
    }

    public Double getExistence() {
        return existence;
    }

    public List<PhotoDetail> getPhotosType() {
        return photosType;
    }

    public String getFactual_id() {
        return factual_id;
    }

    public String getMarkerCategory() {
        return markerCategory;
    }

    public List<String> getEmails() {
        return emails;
    }

    public String getAdminRegion() {
        return adminRegion;
    }

    public List<String> getTelephoneNumbers() {
        return telephoneNumbers;
    }

    public List<Context> getContext() {
        return context;
    }

    public Hours getHours() {
        return hours;
    }

    public String getAddress() {
        return address;
    }

    public String getLocality() {
        return locality;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getPostTown() {
        return postTown;
    }

    public String getSourceType() {
        return sourceType;
    }

    public ExtendedAttributes getExtendedAttributes() {
        return extendedAttributes;
    }

    public Long getMerchantID() {
        return merchantID;
    }

    public String getName() {
        return name;
    }

    public String getDisplayCategories() {
        return displayCategories;
    }

    public List<String> getWebsites() {
        return websites;
    }

    public List<Double> getLocation() {
        return location;
    }

    public List<String> getNeighborhood() {
        return neighborhood;
    }

    public String getRegion() {
        return region;
    }

    public List<List<String>> getCategoryLabels() {
        return categoryLabels;
    }

    public String getHoursDisplay() {
        return hoursDisplay;
    }

    /**
     * Opening intervals per day, each a [from, till] pair of "HH:mm" strings.
     */
    public static class Hours {
        private List<List<String>> sunday;
        private List<List<String>> monday;
        private List<List<String>> tuesday;
        private List<List<String>> wednesday;
        private List<List<String>> thursday;
        private List<List<String>> friday;
        private List<List<String>> saturday;

        public List<List<String>> getSunday() {
            return sunday;
        }

        public List<List<String>> getMonday() {
            return monday;
        }

        public List<List<String>> getTuesday() {
            return tuesday;
        }

        public List<List<String>> getWednesday() {
            return wednesday;
        }

        public List<List<String>> getThursday() {
            return thursday;
        }

        public List<List<String>> getFriday() {
            return friday;
        }

        public List<List<String>> getSaturday() {
            return saturday;
        }
    }
}
