/*
 * Holds the line-item fields shared by RequestTicketItem and ResponseTicketItem, mapped to JSON
 * keys through @SerializedName. Keys and Java names differ in places, such as itemID for itemId
 * and note for notes, so renaming a field leaves the JSON unchanged only while its annotation
 * keeps the key.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;

public abstract class AbstractTicketItem {

    @SerializedName("itemID")
    protected final Long itemId;

    @SerializedName("inventoryItemId")
    protected Long inventoryItemId;

    @SerializedName("name")
    protected final String name;

    @SerializedName("note")
    protected final String notes;

    /**
     * cost, taxPercentage and quantity are Double rather than double, so each can hold null when
     * no value is set.
     */
    @SerializedName("cost")
    protected final Double cost;

    @SerializedName("taxPercentage")
    protected final Double taxPercentage;

    @SerializedName("quantity")
    protected final Double quantity;

    public AbstractTicketItem(final Long itemId, final Long inventoryItemId, final String name, final String notes,
                              final Double cost, final Double taxPercentage, final Double quantity) {
        this.itemId = itemId;
        this.inventoryItemId = inventoryItemId;
        this.name = name;
        this.notes = notes;
        this.cost = cost;
        this.taxPercentage = taxPercentage;
        this.quantity = quantity;
    }
}
