/*
 * Request body for updating an inventory item: the fields of RequestCreateInventory plus the
 * item's id under the key itemId, which Gson writes alongside the inherited fields.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RequestUpdateInventory extends RequestCreateInventory {

    @SerializedName("itemId")
    private final long inventoryId;

    public RequestUpdateInventory(final long inventoryId, final long merchantId, final String name,
                                  final String description, final double price, final double taxRate) {
        super(merchantId, name, description, price, taxRate);
        this.inventoryId = inventoryId;
    }
}
