/*
 * Runs the ticket calls of Max2Payments and checks both what they return and what reached the mock
 * server. Local calls must leave the server untouched. Remote calls are checked path by path with
 * their merchant header and JSON body. getTickets merges local tickets with a server list. Replies
 * are queued with reply before the calls run, and the recorded requests are then read back in call
 * order.
 */
package com.velnoren.veeaconnect.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TicketItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Test;

import rx.Single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Tickets through Max2Payments: local tickets and their maths, remote tickets, the merge of both, and the
 * VeeaPay ticket, status check, refund and reverse.
 */
public class TicketsJobTest extends SdkJobTest {
    /**
     * Tolerance for comparing double totals. These are sums of products such as 0.4 + 0.56 and
     * need not land exactly on the decimal written in the assertion.
     */
    private static final double DELTA = 1e-9;
    private static final long CREATED_AT = 1700000000L;

    private static JsonObject json(RecordedRequest request) throws Exception {
        return new Gson().fromJson(body(request), JsonObject.class);
    }

    /**
     * If the Single emits an error, toBlocking().value() throws it and the test fails there.
     */
    private static <T> T value(Single<T> single) {
        return single.toBlocking().value();
    }

    private void assertRequest(RecordedRequest request, String method, String path) {
        assertEquals(method, request.getMethod());
        assertEquals(path, request.getPath());
    }

    /** A ResponseTicket with one item: soup, cost 4, 10 percent tax, quantity 2. */
    private static String ticketJson(long id, String name, long createdAt, Long finalizedAt) {
        // A null finalizedAt leaves the field out, so the ticket reads as open; its item totals 8
        // before tax and 8.8 after.
        return "{\"id\":" + id + ",\"veeaMerchantId\":42,\"name\":\"" + name + "\",\"createdAtDateTime\":" + createdAt
                + (finalizedAt == null ? "" : ",\"finalizedAtDateTime\":" + finalizedAt)
                + ",\"veeaTicketItemDetail\":[{\"itemID\":1,\"name\":\"Soup\",\"cost\":4.0,\"taxPercentage\":10.0,"
                + "\"quantity\":2.0}]}";
    }

    /** A JsonTransactionLog of a token payment of 12.50 for ticket 700. */
    private static String logJson(long id) {
        // The amount travels as a string and the timestamp in seconds.
        return "{\"id\":" + id + ",\"veeaMerchantId\":42,\"veeaTicket\":700,\"timestamp\":1700000300,"
                + "\"transactionType\":\"token\",\"request\":{\"amount\":\"12.50\"},\"response\":{\"responseCode\":\"00\"},"
                + "\"statusDetails\":[]}";
    }

    /** A finalized ticket with a local id and one soup item, as the app holds it before sending it. */
    private static Ticket localTicket() {
        // Its local id, finalization time and tip let the create tests show which fields the
        // remote request keeps.
        return new Ticket.TicketBuilder("Table 4").setLocalEntityId(3L).setCreatedAt(CREATED_AT)
                .setFinalizedAt(CREATED_AT + 100).setTip(1.0)
                .addTicketItem(new TicketItem.Builder("Soup").setCost(4.0).setTaxPercentage(10.0).setQuantity(1.0)
                        .createTicketItem())
                .createTicket();
    }

    /** Adding an item leaves the caller's ticket, its items and totals, unchanged. */
    @Test
    public void localTicketIsCreatedFilledTippedUpdatedReadAndDeleted() {
        Max2Payments payments = Max2Sdk.payments();
        Ticket created = value(payments.createTicket(MERCHANT_ID, new Ticket.TicketBuilder("Table 4").createTicket()));
        assertNotNull(created.getLocalEntityId());

        // The quantity is 1 here: 4.0 plus 10 percent gives the 4.4 checked below, while created
        // itself still has no items and a zero total.
        Ticket withSoup = value(payments.addTicketItemManual(created, "Soup", 4.0, 10.0));
        assertEquals(0, created.getItems().size());
        assertEquals(0.0, created.getTotalAfterTax(), DELTA);
        // After the ticket come inventory id 9, name, cost 3.5, tax 8 percent and quantity 2, as
        // the totals below bear out.
        Ticket withLatte = value(payments.addTicketItemInventory(withSoup, 9L, "Latte", 3.5, 8.0, 2.0));
        assertEquals(1, withSoup.getItems().size());
        assertEquals(4.4, withSoup.getTotalAfterTax(), DELTA);

        assertEquals(Long.valueOf(9L), withLatte.getItems().get(1).getInventoryItemId());
        // Before tax: 4 + 3.5 × 2 = 11. Tax: 0.4 + 7 × 0.08 = 0.96. After tax: 11.96.
        assertEquals(11.0, withLatte.getTotalBeforeTax(), DELTA);
        assertEquals(0.96, withLatte.getTotalTax(), DELTA);
        assertEquals(11.96, withLatte.getTotalAfterTax(), DELTA);
        Ticket tipped = value(payments.setTicketTip(withLatte, 1.5));
        // The tip is added after tax and is not taxed: 11.96 + 1.5 = 13.46.
        assertEquals(13.46, tipped.getTotalAmount(), DELTA);

        // Completable.get blocks and returns the error, or null when the call completed.
        assertNull(payments.updateTicket(MERCHANT_ID, tipped).get());
        // The read shows the update replaced the stored ticket, with both items and the tip.
        Ticket read = value(payments.getTicket(created.getLocalEntityId()));
        assertEquals(2, read.getItems().size());
        assertEquals(13.46, read.getTotalAmount(), DELTA);
        assertNull(payments.deleteTicket(MERCHANT_ID, read).get());
        assertTrue(value(localStorage.getTickets(MERCHANT_ID)).isEmpty());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void remoteTicketIsCreatedReadListedAndDeleted() throws Exception {
        signIn();
        // Queued for the create, read, list and delete calls, in that order.
        reply("{\"ticketId\":500}");
        reply(ticketJson(500, "Table 4", CREATED_AT, null));
        reply("[" + ticketJson(500, "Table 4", CREATED_AT, null) + "]");
        reply("{}");
        Max2Payments payments = Max2Sdk.payments();

        // The create reply holds only the new id. So the returned ticket keeps the sent item, gets
        // id 500 and loses local id 3, as asserted below.
        Ticket created = value(payments.createTicketRemote(MERCHANT_ID, localTicket()));
        Ticket read = value(payments.getTicketRemote(500L));
        List<Ticket> listed = value(payments.getTicketsRemote(MERCHANT_ID));
        assertNull(payments.deleteTicketRemote(MERCHANT_ID, created).get());

        assertEquals(Long.valueOf(500L), created.getId());
        assertNull(created.getLocalEntityId());
        assertEquals(1, created.getItems().size());
        RecordedRequest create = request();
        assertRequest(create, "POST", "/ticket/new");
        // values() lists every X-Scene-Merchant header, so a one-element list also rules out a
        // duplicate.
        assertEquals(Collections.singletonList("42"), create.getHeaders().values("X-Scene-Merchant"));
        JsonObject body = json(create);
        assertEquals(42L, body.get("veeaMerchantId").getAsLong());
        assertEquals("Table 4", body.get("name").getAsString());
        assertEquals(CREATED_AT, body.get("createdAtDateTime").getAsLong());
        // localTicket is finalized, yet the create body carries no finalization time.
        assertFalse(body.has("finalizedAtDateTime"));
        assertEquals(1.0, body.get("tip").getAsDouble(), DELTA);
        JsonObject item = body.getAsJsonArray("veeaTicketItemDetail").get(0).getAsJsonObject();
        assertEquals("Soup", item.get("name").getAsString());
        assertEquals(4.0, item.get("cost").getAsDouble(), DELTA);
        assertEquals(10.0, item.get("taxPercentage").getAsDouble(), DELTA);

        assertRequest(request(), "GET", "/ticket/500");
        assertEquals("Table 4", read.getName());
        // 4 × 2 = 8, plus 10 percent, gives 8.8.
        assertEquals(8.8, read.getTotalAfterTax(), DELTA);
        assertRequest(request(), "GET", "/ticket/merchant/42");
        assertEquals(1, listed.size());
        assertEquals(Long.valueOf(500L), listed.get(0).getId());
        RecordedRequest delete = request();
        assertRequest(delete, "DELETE", "/ticket/500");
        assertEquals("42", delete.getHeader("X-Scene-Merchant"));
    }

    @Test
    public void getTicketsMergesLocalAndRemoteAndReportsLocalTicketsFinalizedRemotely() throws Exception {
        signIn();
        Max2Payments payments = Max2Sdk.payments();
        value(payments.createTicket(MERCHANT_ID, new Ticket.TicketBuilder("Local only").setCreatedAt(100L).createTicket()));
        // A local copy of server ticket 600, still open on this side.
        value(payments.createTicket(MERCHANT_ID,
                new Ticket.TicketBuilder("Paid elsewhere").setId(600L).setCreatedAt(200L).createTicket()));
        // On the server, 600 is now finalized, 601 is open and was never stored locally, and 602
        // is finalized with no local copy.
        reply("[" + ticketJson(600, "Paid elsewhere", 200, 250L) + "," + ticketJson(601, "Opened elsewhere", 300, null)
                + "," + ticketJson(602, "Closed long ago", 50, 60L) + "]");
        List<Ticket> reported = new ArrayList<>();

        // The callback gets the merchant id and the local tickets the server shows as finalized.
        List<Ticket> merged = value(payments.getTickets((merchantId, tickets) -> reported.addAll(tickets), MERCHANT_ID));

        assertRequest(request(), "GET", "/ticket/merchant/42");
        List<String> names = new ArrayList<>();
        for (Ticket ticket : merged) {
            names.add(ticket.getName());
        }
        // Finalized 600 and 602 drop out and open 601 joins the local-only ticket. The remote one,
        // created at 300, comes before the local one, created at 100.
        assertEquals(Arrays.asList("Opened elsewhere", "Local only"), names);
        assertEquals(1, reported.size());
        // Only 600 is reported, since 602 was never held locally.
        assertEquals(Long.valueOf(600L), reported.get(0).getId());
    }

    @Test
    public void veeaPayTicketGivesQrCodeAndItsStatusGivesTicketAndTransactionLog() throws Exception {
        signIn();
        // These replies answer the create call first, then the status check.
        reply("{\"ticketId\":700,\"code\":\"QR-700\"}");
        reply("{\"ticket\":" + ticketJson(700, "Table 4", CREATED_AT, CREATED_AT + 200) + ",\"transaction\":"
                + logJson(901) + "}");
        Max2Payments payments = Max2Sdk.payments();

        Pair<String, Ticket> created = value(payments.createTicketRemoteVeeaPay(MERCHANT_ID, localTicket()));
        Pair<Ticket, TransactionLog> status = value(payments.checkVeeaPayTransactionStatus(700L));

        assertEquals("QR-700", created.getLeft());
        assertEquals(Long.valueOf(700L), created.getRight().getId());
        RecordedRequest create = request();
        assertRequest(create, "POST", "/ticket/new/veeapay");
        assertEquals("42", create.getHeader("X-Scene-Merchant"));
        JsonObject body = json(create);
        assertEquals("Table 4", body.get("name").getAsString());
        // As with the plain remote create, the finalization time is not sent.
        assertFalse(body.has("finalizedAtDateTime"));
        assertRequest(request(), "GET", "/ticket/checkVPStatus/700");
        assertEquals(Long.valueOf(CREATED_AT + 200), status.getLeft().getFinalizedAt());
        TransactionLog log = status.getRight();
        assertEquals(Long.valueOf(901L), log.getId());
        // The lower-case "token" type and the string amount "12.50" come back as PaymentType.TOKEN
        // and 12.5.
        assertEquals(PaymentType.TOKEN, log.getTransactionType());
        assertEquals(700L, log.getVeeaTicketId());
        assertEquals(12.5, log.getTransactionRequestData().getAmount(), DELTA);
    }

    @Test
    public void refundVeeaPayPostsTheLinkedLogAndGivesTheRefundLog() throws Exception {
        signIn();
        assertTokenCall(Max2Sdk.payments().refundVeeaPay(901L, MERCHANT_ID), "/transactionLog/token/refund");
    }

    @Test
    public void reverseVeeaPayPostsTheLinkedLogAndGivesTheReversalLog() throws Exception {
        signIn();
        assertTokenCall(Max2Sdk.payments().reverseVeeaPay(901L, MERCHANT_ID), "/transactionLog/token/reverse");
    }

    /** Runs a VeeaPay refund or reverse of log 901 and checks its request and the resulting log 902. */
    private void assertTokenCall(Single<TransactionLog> call, String path) throws Exception {
        // Only the inner transactionLog becomes the result.
        reply("{\"transactionLog\":" + logJson(902) + ",\"transactionApproved\":true,\"responseMessage\":\"OK\"}");
        long before = System.currentTimeMillis() / 1000;

        TransactionLog log = value(call);

        RecordedRequest request = request();
        assertRequest(request, "POST", path);
        JsonObject body = json(request);
        assertEquals(901L, body.get("linkedTxLogId").getAsLong());
        assertEquals(42L, body.get("veeaMerchantId").getAsLong());
        long timestamp = body.get("timestamp").getAsLong();
        // The sent timestamp is in seconds and must fall between the clock readings taken around
        // the blocking call.
        assertTrue(timestamp >= before && timestamp <= System.currentTimeMillis() / 1000);
        assertEquals(Long.valueOf(902L), log.getId());
        // The reply's 1700000300 seconds are read as milliseconds by multiplying by 1000.
        assertEquals(1700000300000L, log.getTimestamp());
    }
}
