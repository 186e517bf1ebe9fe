/*
 * Checks the inventory, tax and tip jobs of Max2Sdk.payments(). The inventory jobs talk to the
 * mock server, and add and update take the merchant id and tax rate from the default merchant and
 * its default tax in the store. Taxes and tips live in the store, and those tests assert that no
 * request is made. Jobs run through get() are expected to give null when they succeed.
 */
package com.velnoren.veeaconnect.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velnoren.veeaconnect.sdk.domain.entities.InventoryItem;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TaxItem;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TipItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Inventory (list, add, update, delete) and the taxes and tips kept in the store, through Max2Payments.
 */
public class InventoryTaxTipJobTest extends SdkJobTest {
    /**
     * STATE_TAX is the one built with true as its last argument, and the tax tests below show it
     * acting as the merchant's default while CITY_TAX never does.
     */
    private static final TaxItem STATE_TAX = new TaxItem("State", 8.25, "State sales tax", true);
    private static final TaxItem CITY_TAX = new TaxItem("City", 2.0, "City tax", false);

    /**
     * Parses the request body into a Gson tree, so single fields can be checked without depending
     * on field order.
     */
    private static JsonObject json(RecordedRequest request) throws Exception {
        return new Gson().fromJson(body(request), JsonObject.class);
    }

    private void assertRequest(RecordedRequest request, String method, String path) {
        assertEquals(method, request.getMethod());
        assertEquals(path, request.getPath());
    }

    @Test
    public void inventoryListIsReadForTheMerchant() throws Exception {
        signIn();
        // The wire names differ from the entity's: itemId is read as the server item id and
        // curQuantity as the quantity.
        reply("[{\"itemId\":9,\"itemName\":\"Latte\",\"itemDescription\":\"Milk coffee\",\"curQuantity\":12,"
                + "\"price\":3.5,\"taxRate\":8.25,\"barcodeType\":1}]");

        List<InventoryItem> items = Max2Sdk.payments().getInventory(MERCHANT_ID).toBlocking().value();

        assertRequest(request(), "GET", "/inventory/merchant/42");
        assertEquals(1, items.size());
        InventoryItem latte = items.get(0);
        assertEquals(9L, latte.getServerItemId());
        assertEquals("Latte", latte.getName());
        assertEquals(12, latte.getQuantity());
        assertEquals(3.5, latte.getPrice(), 1e-9);
        // The total price adds the tax rate: 3.5 × 1.0825 is 3.78875, and the check expects 3.79
        // within 1e-9, so the total comes back rounded to two decimals.
        assertEquals(3.79, latte.getTotalPrice(), 1e-9);
        assertEquals(Double.valueOf(1), latte.getBarcodeType());
    }

    @Test
    public void inventoryAddUpdateDeleteUseDefaultMerchantAndItsDefaultTax() throws Exception {
        signIn();
        // Seeds the store with the default merchant's tax, so add and update send its 8.25 rate
        // without any tax request.
        store.addMerchantTax(MERCHANT_ID, STATE_TAX);
        // One empty reply for each of the three jobs, consumed in call order.
        reply("{}");
        reply("{}");
        reply("{}");

        // None of these calls names a merchant, yet the bodies below carry 42, the default
        // merchant id.
        assertNull(Max2Sdk.payments().addInventory("Latte", "Milk coffee", 3.5).get());
        assertNull(Max2Sdk.payments().updateInventory(9L, "Latte L", "Large", 4.25).get());
        assertNull(Max2Sdk.payments().deleteInventory(9L).get());

        RecordedRequest add = request();
        assertRequest(add, "POST", "/inventory/item/create");
        JsonObject added = json(add);
        assertEquals(42L, added.get("merchantId").getAsLong());
        assertEquals("Latte", added.get("itemName").getAsString());
        assertEquals("Milk coffee", added.get("itemDescription").getAsString());
        assertEquals(3.5, added.get("price").getAsDouble(), 1e-9);
        assertEquals(8.25, added.get("taxRate").getAsDouble(), 1e-9);
        RecordedRequest update = request();
        // Update puts to the item's own path and also repeats its id as itemId in the body.
        assertRequest(update, "PUT", "/inventory/item/9");
        JsonObject updated = json(update);
        assertEquals(9L, updated.get("itemId").getAsLong());
        assertEquals(42L, updated.get("merchantId").getAsLong());
        assertEquals("Latte L", updated.get("itemName").getAsString());
        assertEquals(4.25, updated.get("price").getAsDouble(), 1e-9);
        assertEquals(8.25, updated.get("taxRate").getAsDouble(), 1e-9);
        assertRequest(request(), "DELETE", "/inventory/item/9");
    }

    @Test
    public void taxesAreAddedReadAndRemovedInTheStoreOnly() {
        assertNull(Max2Sdk.payments().addTax(MERCHANT_ID, STATE_TAX).get());
        assertNull(Max2Sdk.payments().addTax(MERCHANT_ID, CITY_TAX).get());

        // The taxes come back in the order they were added.
        assertEquals(Arrays.asList(STATE_TAX, CITY_TAX), Max2Sdk.payments().getTaxes(MERCHANT_ID).toBlocking().value());
        assertEquals(STATE_TAX, Max2Sdk.payments().getDefaultTax(MERCHANT_ID).toBlocking().value());

        // Once STATE_TAX is removed, only CITY_TAX remains and no default is left, so the default
        // is not simply the first tax in the list.
        assertNull(Max2Sdk.payments().removeTax(MERCHANT_ID, STATE_TAX).get());
        assertEquals(Collections.singletonList(CITY_TAX), store.getMerchantTaxes(MERCHANT_ID));
        assertNull(store.getDefaultMerchantTax(MERCHANT_ID));
        // The count of zero shows these tax jobs never reach the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void tipsAreUpdatedAndReadInTheStoreOnly() {
        // The tips are stored as given and read back in the same order, so index 1 is Great at 20.
        List<TipItem> tips = Arrays.asList(new TipItem("Good", 15), new TipItem("Great", 20));

        assertNull(Max2Sdk.payments().updateTips(MERCHANT_ID, tips).get());
        List<TipItem> read = Max2Sdk.payments().getTips(MERCHANT_ID).toBlocking().value();

        assertEquals(2, read.size());
        assertEquals("Great", read.get(1).getName());
        assertEquals(20, read.get(1).getPercentage());
        assertEquals(2, store.getMerchantTips(MERCHANT_ID).size());
        assertEquals(0, server.getRequestCount());
    }
}
