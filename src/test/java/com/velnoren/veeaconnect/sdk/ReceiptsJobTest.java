package com.velnoren.veeaconnect.sdk;

import com.google.gson.JsonObject;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.VeeaHubPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomization;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptEmployeeCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptMerchantCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptUpdateRequest;
import com.velnoren.veeaconnect.stubs.bluetooth.StandInBluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.stubs.hub.VeeaHubStandIn;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.apache.commons.lang3.StringUtils;
import org.java_websocket.WebSocket;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReceiptsJobTest extends SdkJobTest {

    /**
     * A card receipt as the backend sends it (JsonReceipt): amounts are strings of cents.
     */
    private static String jsonReceipt(String id, String amounts) {
        // The fixed fields are the same for every receipt; the amounts fragment is spliced in, so
        // each test chooses which amount fields are present.
        return "{\"id\":\"" + id + "\",\"veeaMerchantId\":42,\"timestamp\":1600000000,\"transactionType\":\"credit\","
                + "\"transactionLog\":5,\"transactionStatusType\":0,\"receiptDetail\":{\"isApprovedTransaction\":true,"
                + "\"merchantName\":\"Shop\",\"respCode\":\"00\"," + amounts + ","
                + "\"descriptionOfGoods\":[{\"itemDescription\":\"Tea\",\"quantity\":1,\"ammount\":5.01}]}}";
    }

    /**
     * A label and value line of the 32-character VeeaHub receipt, as the hub stand-in lists it.
     */
    private static String printedLine(String label, String value) {
        // Pads between label and value so both fit 32 characters after the "| " prefix: "Subtotal"
        // (8) and "$5.01" (5) get 19 spaces.
        return "| " + label + StringUtils.repeat(' ', 32 - label.length() - value.length()) + value;
    }

    @Test
    public void createSendsTheReceiptInCentsAndReturnsItsId() throws Exception {
        signIn();
        reply("{\"receiptId\":\"r-9\"}");

        // The demo receipt supplies every value checked below.
        String id = Max2Sdk.payments().createReceipt(Receipt.getDemoReceipt(null)).toBlocking().value();

        JsonObject body = sent("POST", "/receipts/new");
        assertEquals(1234L, body.get("veeaMerchantId").getAsLong());
        assertEquals(1234L, body.get("transactionLog").getAsLong());
        assertEquals("debit", body.get("transactionType").getAsString());
        JsonObject details = body.getAsJsonObject("receiptDetail");
        // Amounts are sent as strings of cents: 1334 is 13.34, the same total the Bluetooth print
        // test shows, and 300 is a 3.00 tip.
        assertEquals("1334", details.get("amount").getAsString());
        assertEquals("300", details.get("tip").getAsString());
        assertEquals("Demo Outlet", details.get("merchantName").getAsString());
        assertEquals("r-9", id);
    }

    @Test
    public void updateSendsTheSignatureToTheCardOrTheCitconEndpoint() throws Exception {
        signIn();
        // In cents: 1250 is the 12.50 total checked below, 1000 + 100 + 150.
        String signed = "\"signature\":\"https://files.example/sig.png\",\"amount\":\"1250\",\"subTotal\":\"1000\",\"salesTax\":\"100\",\"tip\":\"150\"";
        reply(jsonReceipt("r-1", signed));
        reply(jsonReceipt("r-2", signed));
        ReceiptUpdateRequest update = new ReceiptUpdateRequest("https://files.example/sig.png", "PIN_VERIFIED");

        // CREDIT uses the card endpoint and CITCON the citcon one; the requests are taken below in
        // this order.
        Receipt card = Max2Sdk.payments().updateReceipt("r-1", update, PaymentType.CREDIT).toBlocking().value();
        Max2Sdk.payments().updateReceipt("r-2", update, PaymentType.CITCON).toBlocking().value();

        JsonObject body = sent("PATCH", "/receipt/additional/info/r-1");
        assertEquals("https://files.example/sig.png", body.get("signature").getAsString());
        assertEquals("PIN_VERIFIED", body.get("pinStatement").getAsString());
        // Only the path is checked for the citcon call.
        sent("PATCH", "/receipt/additional/info/citcon/r-2");
        assertEquals("https://files.example/sig.png", card.getDetails().getSignatureImageUrl());
        // The string "1250" in cents is read back as 12.5.
        assertEquals(12.5, card.getDetails().getAmount(), 0.0);
    }

    /**
     * With no tip sent, the tip is what the amount holds beyond subtotal and tax, rounded to the
     * cent (5.36 - (0.35 + 5.01) would give 8.9e-16 unrounded), so the receipt printed on
     * the VeeaHub has no Tip line.
     */
    @Test
    public void receiptWithoutTipHasZeroTipAndPrintsOnTheVeeaHubWithoutATipLine() throws Exception {
        signIn();
        reply(jsonReceipt("r-1", "\"amount\":\"536\",\"subTotal\":\"501\",\"salesTax\":\"35\""));

        Receipt receipt = Max2Sdk.payments().getReceipt("r-1", PaymentType.CREDIT).toBlocking().value();

        RecordedRequest request = request();
        assertEquals("GET", request.getMethod());
        assertEquals("/receipts/r-1", request.getPath());
        assertEquals("r-1", receipt.getId());
        // "536" cents is read as 5.36.
        assertEquals(5.36, receipt.getDetails().getAmount(), 0.0);
        assertEquals(0.0, receipt.getDetails().getTip(), 0.0);

        CountDownLatch started = new CountDownLatch(1);
        // Port 0 lets the server take any free port; onStart releases the latch once it is
        // listening, so the SDK is only pointed at it after that.
        VeeaHubStandIn hub = new VeeaHubStandIn(0) {
            @Override
            public void onStart() {
                started.countDown();
            }
        };
        hub.start();
        try {
            assertTrue(started.await(5, TimeUnit.SECONDS));
            // The SDK looks up the hub's WebSocket address from the store, so this must be set
            // before printing.
            store.setVeeaHubWebSocketUrl("ws://127.0.0.1:" + hub.getPort());

            // await with a timeout returns false instead of throwing if the print has not
            // finished, hence the assertTrue.
            assertTrue(Max2Sdk.payments().printReceipt(new VeeaHubPrinter("Counter", "counter-1"), receipt,
                    Receipt.Owner.CUSTOMER).await(10, TimeUnit.SECONDS));

            List<String> printed = hub.getLastSections();
            assertTrue(printed.contains("| Shop"));
            assertTrue(printed.contains(printedLine("Subtotal", "$5.01")));
            assertTrue(printed.contains(printedLine("Tax", "$0.35")));
            assertTrue(printed.contains(printedLine("TOTAL", "$5.36")));
            // The chosen Owner sets the copy title, here CUSTOMER COPY, with 9 spaces in front.
            assertTrue(printed.contains("| " + StringUtils.repeat(' ', 9) + "CUSTOMER COPY"));
            for (String line : printed) {
                // The line is passed as the failure message, so a stray Tip line shows up in the
                // report.
                assertFalse(line, line.startsWith("| Tip"));
            }
        } finally {
            hub.stop(1000);
        }
    }

    @Test
    public void printClosesItsSocketOnceTheHubReplies() throws Exception {
        signIn();
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch closed = new CountDownLatch(1);
        VeeaHubStandIn hub = new VeeaHubStandIn(0) {
            @Override
            public void onStart() {
                started.countDown();
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                // Replies to every message with a print notification whose printResult is 0.
                conn.send("{\"iesNotification\":{\"printNotification\":{\"printResult\":0}}}");
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                closed.countDown();
            }
        };
        hub.start();
        try {
            assertTrue(started.await(5, TimeUnit.SECONDS));
            store.setVeeaHubWebSocketUrl("ws://127.0.0.1:" + hub.getPort());

            assertTrue(Max2Sdk.payments().printReceipt(new VeeaHubPrinter("Counter", "counter-1"), Receipt.getDemoReceipt(null),
                    Receipt.Owner.CUSTOMER).await(10, TimeUnit.SECONDS));

            // The connection must close within 5 seconds of the reply for this to pass.
            assertTrue(closed.await(5, TimeUnit.SECONDS));
        } finally {
            hub.stop(1000);
        }
    }

    /**
     * No printer given: the receipt goes to the stored default printer, here the stand-in
     * Bluetooth printer.
     */
    @Test
    public void printGoesToTheDefaultBluetoothPrinter() {
        Max2Sdk.bluetooth().enableBluetooth().await();
        store.setDefaultPrinter(new BluetoothPrinter(StandInBluetoothDevicesEntityGateway.PRINTER));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Max2Sdk.payments().printReceipt(null, Receipt.getDemoReceipt(null), Receipt.Owner.MERCHANT).await();
        } finally {
            System.setOut(console);
        }

        // The captured output is the failure message, so a mismatch shows what was printed; 13.34
        // is the demo receipt's 1334 cents.
        assertTrue(out.toString(), out.toString().contains(
                "Bluetooth printer Stand-in Receipt Printer: receipt id (MERCHANT copy), total 13.34 USD"));
    }

    @Test
    public void sendGoesToTheCardOrTheCitconEndpoint() throws Exception {
        signIn();
        // One empty reply for each send.
        reply("{}");
        reply("{}");
        ReceiptDelivery delivery = new ReceiptDelivery(ReceiptDelivery.Channel.EMAIL, "ann@shop.example");

        Max2Sdk.payments().sendReceipt("r-1", delivery, PaymentType.CREDIT).await();
        Max2Sdk.payments().sendReceipt("r-2", delivery, PaymentType.CITCON).await();

        // The channel is sent under its enum name, EMAIL.
        JsonObject body = sent("POST", "/receipts/send");
        assertEquals("r-1", body.get("receiptId").getAsString());
        assertEquals("EMAIL", body.get("channel").getAsString());
        assertEquals("ann@shop.example", body.get("recipient").getAsString());
        assertEquals("r-2", sent("POST", "/receipts/send/citcon").get("receiptId").getAsString());
    }

    @Test
    public void customizationIsFetchedAndUpsertedAndTheRepliesStored() throws Exception {
        signIn();
        // Three replies, used in order by the fetch, the merchant upsert and the employee upsert.
        reply("{\"id\":3,\"receiptMerchantCustomization\":{\"merchantId\":42,\"greetingMessage\":\"Hello\"}}");
        reply("{\"id\":3,\"receiptMerchantCustomization\":{\"merchantId\":42,\"greetingMessage\":\"Thanks\"}}");
        reply("{\"id\":3,\"receiptEmployeeCustomization\":{\"employeeName\":\"Ann\",\"employeePosition\":\"Cashier\"}}");

        ReceiptCustomization fetched = Max2Sdk.payments().getCustomFieldsForReceipt().toBlocking().value();
        assertEquals("Hello", fetched.getReceiptMerchantCustomization().getGreetingMessage());
        // The fetched customization is also stored.
        assertEquals(fetched, store.getReceiptCustomization(false));

        ReceiptCustomization merchant = Max2Sdk.payments().insertOrUpdateMerchantReceiptCustomization(
                new ReceiptCustomizationRequest(new ReceiptEmployeeCustomizationRequest(false, "", ""),
                        new ReceiptMerchantCustomizationRequest(MERCHANT_ID, true, true, false, "", "Thanks"))).toBlocking().value();
        // Each upsert replaces the stored customization with the server's reply.
        assertEquals(merchant, store.getReceiptCustomization(false));

        ReceiptCustomization employee = Max2Sdk.payments().insertOrUpdateEmployeeReceiptCustomization(
                new ReceiptEmployeeCustomizationRequest(true, "Cashier", "Ann")).toBlocking().value();
        assertEquals("Ann", store.getReceiptCustomization(false).getReceiptEmployeeCustomization().getEmployeeName());
        assertEquals(employee, store.getReceiptCustomization(false));

        // The fetch's request is taken first, and only its path is checked.
        assertEquals("/customize/receipt/latest/record", request().getPath());
        JsonObject merchantBody = sent("POST", "/customize/receipt/upsert").getAsJsonObject("receiptMerchantCustomization");
        assertEquals(MERCHANT_ID, merchantBody.get("merchantId").getAsLong());
        assertEquals("Thanks", merchantBody.get("greetingMessage").getAsString());
        assertTrue(merchantBody.get("printGreetingMessage").getAsBoolean());
        JsonObject employeeBody = sent("POST", "/customize/receipt/employee/upsert");
        assertEquals("Ann", employeeBody.get("employeeName").getAsString());
        assertEquals("Cashier", employeeBody.get("employeePosition").getAsString());
    }

    @Test
    public void logoUploadSendsTheFileAndReturnsItsUrl() throws Exception {
        signIn();
        // A real file with known content, so the multipart body can be searched for it.
        File logo = File.createTempFile("logo", ".png");
        logo.deleteOnExit();
        Files.write(logo.toPath(), "PNGDATA".getBytes("UTF-8"));
        // The reply is a list; the url of its first element is the result.
        reply("[{\"url\":\"https://files.example/logo.png\"}]");

        String url = Max2Sdk.payments().receiptCustomLogoUpload(MERCHANT_ID, new FileUpload(logo, "image/png"))
                .toBlocking().value();

        RecordedRequest request = request();
        assertEquals("PUT", request.getMethod());
        assertEquals("/merchant/uploadFiles/42", request.getPath());
        String multipart = request.getBody().readUtf8();
        // The file goes in a part named "file" under its own file name, with the given content
        // type.
        assertTrue(multipart.contains("name=\"file\"; filename=\"" + logo.getName() + "\""));
        assertTrue(multipart.contains("Content-Type: image/png"));
        assertTrue(multipart.contains("PNGDATA"));
        assertEquals("https://files.example/logo.png", url);
    }
}
