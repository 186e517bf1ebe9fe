/*
 * Carries one inventory item in the server's JSON form and converts it into the domain
 * InventoryItem. Gson fills the fields from the keys in the @SerializedName annotations. The
 * getters expose the main values. toInventory copies all eight fields into an
 * InventoryItem.Builder and passes barcodeType and decodedData through setters rather than through
 * the builder's constructor.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.InventoryItem;

@SuppressWarnings("unused")
public class JsonInventory {

    /**
     * A primitive long, so the id can never be null, unlike the boxed fields below.
     */
    @SerializedName("itemId")
    private final long id;

    @SerializedName("itemName")
    private final String name;

    @SerializedName("itemDescription")
    private final String description;

    @SerializedName("curQuantity")
    private final Integer quantity;

    @SerializedName("price")
    private final Double price;

    @SerializedName("taxRate")
    private final Double taxRate;

    @SerializedName("barcodeType")
    private final Double barcodeType;

    @SerializedName("decodedData")
    private final Double decodedData;

    public JsonInventory(final long id, final String name, final String description, final Integer quantity,
                         final Double price, final Double taxRate, final Double barcodeType, final Double decodedData) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.quantity = quantity;
        this.price = price;
        this.taxRate = taxRate;
        this.barcodeType = barcodeType;
        this.decodedData = decodedData;
    }

    @SuppressWarnings("WeakerAccess")
    public String getName() {
        return name;
    }

    @SuppressWarnings("WeakerAccess")
    public String getDescription() {
        return description;
    }

    @SuppressWarnings("WeakerAccess")
    public Integer getQuantity() {
        return quantity;
    }

    @SuppressWarnings("WeakerAccess")
    public Double getPrice() {
        return price;
    }

    @SuppressWarnings("WeakerAccess")
    public Double getTaxRate() {
        return taxRate;
    }

    /**
     * Boxes the primitive id into a Long, so the result is never null.
     */
    public Long getId() {
        return id;
    }

    /**
     * Builds the domain item from id, name, description, quantity, price and taxRate, then sets
     * the two barcode fields on the builder before create() produces the InventoryItem.
     */
    public InventoryItem toInventory() {
        return new InventoryItem.Builder(id, name, description, quantity, price, taxRate)
                .setBarcodeType(barcodeType).setDecodedData(decodedData).create();
    }
}
