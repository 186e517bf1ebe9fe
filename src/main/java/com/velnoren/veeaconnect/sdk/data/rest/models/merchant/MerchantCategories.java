/*
 * Wraps the list of selected category ids, which Gson reads and writes under the key selected.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.merchant;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MerchantCategories {
    @SerializedName("selected")
    private final ArrayList<Long> selectedCategories;

    /**
     * Starts from an empty list instead of null, and the getter returns that same list, so ids can
     * be added straight through getSelectedCategories().
     */
    public MerchantCategories() {
        this(new ArrayList<Long>());
    }

    public MerchantCategories(ArrayList<Long> selectedCategories) {
        this.selectedCategories = selectedCategories;
    }

    public ArrayList<Long> getSelectedCategories() {
        return this.selectedCategories;
    }
}
