/*
 * Holds one page of a merchant's promotions as parsed from JSON: a count plus wire-format entries,
 * which it turns into domain promotions on demand.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.promotions;

import com.velnoren.veeaconnect.sdk.domain.entities.promotions.Promotion;

import java.util.ArrayList;
import java.util.List;

public final class JsonMerchantPromotions {
    private final int total; //total amount of promotions of merchant
    private final List<JsonPromotion> results;

    public int getTotal() {
        return total;
    }

    public List<JsonPromotion> getResults() {
        return results;
    }

    /**
     * Converts each entry through JsonPromotion.toPromotion into a new list in the same order; an
     * empty results list gives an empty list.
     */
    public List<Promotion> toPromotions() {
        List<Promotion> promotions = new ArrayList<>();
        for (JsonPromotion jsonPromotion : results) {
            promotions.add(jsonPromotion.toPromotion());
        }
        return promotions;
    }

    public JsonMerchantPromotions(int total, List<JsonPromotion> results) {
        this.total = total;
        this.results = results;
    }
}
