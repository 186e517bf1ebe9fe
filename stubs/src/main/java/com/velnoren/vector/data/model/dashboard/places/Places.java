// Stands in for the consumer-side data library's model (not the maker's code; written from this project's callers).
package com.velnoren.vector.data.model.dashboard.places;

import com.velnoren.vector.data.model.dashboard.places.merchantdetails.MerchantDetail;

import java.util.List;

public class Places {
    private List<MerchantDetail> merchants;

    public List<MerchantDetail> getMerchants() {
        return merchants;
    }
}
