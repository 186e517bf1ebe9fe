/*
 * Request body for creating an inventory item for a merchant, serialized under the keys in the
 * @SerializedName annotations. RequestUpdateInventory extends this class, so these fields also
 * appear in update requests.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RequestCreateInventory {

    @SerializedName("merchantId")
    private final long merchantId;

    @SerializedName("itemName")
    private final String name;

    @SerializedName("itemDescription")
    private final String description;

    /**
     * price and taxRate are primitive, so they are always written as numbers and are never null.
     */
    @SerializedName("price")
    private final double price;

    @SerializedName("taxRate")
    private final double taxRate;

    public RequestCreateInventory(final long merchantId, final String name, final String description, final double price,
                                  final double taxRate) {
        this.merchantId = merchantId;
        this.name = name;
        this.description = description;
        this.price = price;
        this.taxRate = taxRate;
    }
}
