// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.dashboard.collections;

import com.velnoren.vector.data.model.dashboard.places.merchantdetails.MerchantDetail;

public class VenueData {
    private MerchantDetail merchant;

    public MerchantDetail getMerchant() {
        return merchant;
    }
}
