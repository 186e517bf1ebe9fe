/*
 * Tests ReceiptTransformer in both directions between JsonReceipt, parsed with the project's Gson,
 * and the domain Receipt. Timestamps go from seconds to milliseconds, cent strings become unit
 * doubles, merchant id and name are gathered into a merchant, and delivery channel text becomes an
 * enum. The reverse conversion turns each of these back into seconds and cent strings. The receipt
 * helper parses one fixed receipt JSON and varies only its amount fields.
 */
package com.velnoren.veeaconnect.sdk.data.rest.transformers;

import com.google.gson.Gson;
import com.velnoren.veeaconnect.sdk.data.rest.models.receipt.JsonReceipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;
import com.velnoren.veeaconnect.sdk.util.GsonBuilderFactory;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ReceiptTransformerTest {
    private static final Gson GSON = GsonBuilderFactory.getGsonBuilder().create();

    /**
     * The amounts fragment is spliced between commas inside receiptDetail, so it must hold one or
     * more complete "key":value pairs.
     */
    private static Receipt receipt(String amounts) {
        return ReceiptTransformer.fromJsonReceipt(GSON.fromJson(
                "{\"id\":\"r1\",\"veeaMerchantId\":9,\"timestamp\":1600000000,\"transactionType\":\"credit\","
                        + "\"transactionLog\":5,\"transactionStatusType\":0,"
                        + "\"delivery\":{\"channel\":\"EMAIL\",\"recipient\":\"a@b.example\"},"
                        + "\"receiptDetail\":{\"isApprovedTransaction\":true,\"merchantName\":\"Shop\"," + amounts + ","
                        + "\"descriptionOfGoods\":[{\"itemDescription\":\"Tea\",\"quantity\":2,\"ammount\":9.0}]}}",
                JsonReceipt.class));
    }

    @Test
    public void secondsBecomeMillisecondsAndCentsBecomeUnits() {
        // Cent strings divide by 100: "1999" gives 19.99, "99" gives 0.99 and "100" gives 1.0.
        Receipt receipt = receipt("\"amount\":\"1999\",\"subTotal\":\"1800\",\"salesTax\":\"99\",\"tip\":\"100\"");

        // 1600000000 seconds times 1000 gives 1600000000000 milliseconds.
        assertEquals(1600000000000L, receipt.getTimestamp());
        assertEquals(19.99, receipt.getDetails().getAmount(), 0.0);
        assertEquals(18.0, receipt.getDetails().getSubtotal(), 0.0);
        assertEquals(0.99, receipt.getDetails().getSalesTax(), 0.0);
        assertEquals(1.0, receipt.getDetails().getTip(), 0.0);
        assertEquals(9L, receipt.getMerchant().getVeeaMerchantId());
        assertEquals("Shop", receipt.getMerchant().getName());
        assertEquals(ReceiptDelivery.Channel.EMAIL, receipt.getDelivery().getChannel());
        assertEquals("a@b.example", receipt.getDelivery().getRecipient());
    }

    @Test
    public void missingTipIsWhatTheAmountHoldsBeyondSubtotalAndTax() {
        // No tip field here, so the tip is derived: 1250 - 1000 - 100 = 150 cents, which is 1.5.
        Receipt receipt = receipt("\"amount\":\"1250\",\"subTotal\":\"1000\",\"salesTax\":\"100\"");

        assertEquals(1.5, receipt.getDetails().getTip(), 0.0);
    }

    @Test
    public void jsonReceiptGoesBackToSecondsAndCents() {
        // Round trip: the receipt parsed with tip "100" converts back, 1600000000000 ms divided by
        // 1000 gives 1600000000 and 19.99 gives "1999" again.
        JsonReceipt json = ReceiptTransformer.toJsonReceipt(
                receipt("\"amount\":\"1999\",\"subTotal\":\"1800\",\"salesTax\":\"99\",\"tip\":\"100\""));

        assertEquals(1600000000L, json.getTimestamp());
        assertEquals("1999", json.getDetails().getAmount());
        assertEquals("1800", json.getDetails().getSubtotal());
        assertEquals("99", json.getDetails().getSalesTax());
        assertEquals("100", json.getDetails().getTip());
        // The enum goes back to its name text.
        assertEquals("EMAIL", json.getDelivery().getChannel());
    }
}
