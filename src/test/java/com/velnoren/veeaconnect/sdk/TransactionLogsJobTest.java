/*
 * Checks how Max2Payments moves transaction logs between the app, its local store and the mock
 * server. A created log is posted with the receipt flag in the query. It is dropped locally when
 * the post succeeds and kept pending when the post fails, and syncPendingTransactionLogs later
 * uploads and clears it. The read tests queue backend JSON with reply and run one call. They then
 * check the recorded path and how the JSON fields come back as TransactionLog values, for example
 * second timestamps read as milliseconds and string amounts read as doubles.
 */
package com.velnoren.veeaconnect.sdk;

import com.google.gson.JsonObject;
import com.velnoren.veeaconnect.sdk.domain.entities.CardNetwork;
import com.velnoren.veeaconnect.sdk.domain.entities.ChipIndicator;
import com.velnoren.veeaconnect.sdk.domain.entities.IntegratedCircuitData;
import com.velnoren.veeaconnect.sdk.domain.entities.Max2ApiError;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.SortOrder;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionAdditionalData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionProcessingCode;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionRequestData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionResponseData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Test;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TransactionLogsJobTest extends SdkJobTest {

    /**
     * A card log of the default merchant for ticket 9: 12.50 with 1.00 tax, one status entry.
     */
    private static TransactionLog log(Long id, TransactionStatusDetails.Type type, Long linkedTransactionLogId) {
        TransactionRequestData request = new TransactionRequestData(null, "", "", "", 12.5, "840", "", "", "0101",
                "120000", "", "", "", "0200", "", TransactionProcessingCode.CREDIT_PURCHASE_OR_REVERSAL, "", "000001",
                "", "", "", "Shop", "XXXXXXXXXXXX1111", "2030", 1.0, "T1", null);
        TransactionResponseData response = new TransactionResponseData(null, "", "00", "123456", "0101", "120000",
                "000001", "", "T1", null);
        TransactionAdditionalData additional = new TransactionAdditionalData(null, CardNetwork.VISA, ChipIndicator.CHIP,
                "555-0100", new IntegratedCircuitData(""), "", "1 Main St", "Springfield", "IL", "US", "", null, null);
        // The timestamp is in milliseconds and goes out as 1600000000 seconds. The single status
        // entry carries the type and linked log id that each test passes in.
        return new TransactionLog(id, MERCHANT_ID, 1600000000000L, request, response, PaymentType.CREDIT, additional,
                new ArrayList<>(), 9L, Collections.singletonList(new TransactionStatusDetails(null, type,
                TransactionStatusDetails.Status.AUTHORIZED, linkedTransactionLogId, null, 1600000000000L, null)));
    }

    /**
     * A transaction log as the backend sends it (JsonTransactionLog).
     */
    private static String jsonLog(long id, String transactionType) {
        // The timestamp is in seconds, the amount is a string, and the status type and status are
        // integer codes; receipt ids come from the receipt array.
        return "{\"id\":" + id + ",\"veeaMerchantId\":42,\"veeaTicket\":9,\"timestamp\":1600000000,"
                + "\"transactionType\":\"" + transactionType + "\",\"request\":{\"amount\":\"12.5\",\"processingCode\":\"003000\"},"
                + "\"response\":{\"responseCode\":\"00\"},\"receipt\":[\"r-" + id + "\"],"
                + "\"statusDetails\":[{\"id\":1,\"transactionStatusType\":0,\"transactionStatusStatus\":1,\"timestamp\":1600000000}]}";
    }

    @Test
    public void createSendsTheLogAndDropsTheLocalCopy() throws Exception {
        signIn();
        reply("{\"transactionLogId\":77}");

        // The true flag appears as withReceipt=true in the query, and the Single yields the
        // reply's transactionLogId.
        long id = Max2Sdk.payments().createTransactionLog(log(null, TransactionStatusDetails.Type.AUTH, null), true)
                .toBlocking().value();

        JsonObject body = sent("POST", "/transactionLog/new?withReceipt=true");
        assertEquals(MERCHANT_ID, body.get("veeaMerchantId").getAsLong());
        assertEquals(9L, body.get("veeaTicket").getAsLong());
        assertEquals(1600000000L, body.get("timestamp").getAsLong());
        // Enum values go out as text: CREDIT as "credit", the processing code as "003000", the
        // card network as "VISA".
        assertEquals("credit", body.get("transactionType").getAsString());
        assertEquals("12.5", body.getAsJsonObject("request").get("amount").getAsString());
        assertEquals("003000", body.getAsJsonObject("request").get("processingCode").getAsString());
        assertEquals("VISA", body.getAsJsonObject("additionalReceiptData").get("cardNetworkName").getAsString());
        assertEquals(77L, id);
        // After a successful post nothing is left pending in local storage.
        assertTrue(localStorage.getTransactionLogs(MERCHANT_ID).toBlocking().value().isEmpty());
    }

    /**
     * A log the backend refused stays pending locally: it is listed (and, being a refund of log 5,
     * listed as linked to 5) until a sync uploads it.
     */
    @Test
    public void pendingLogIsListedLocallyUntilSynced() throws Exception {
        signIn();
        // The create call's post gets this error reply.
        replyError(500, "Unavailable");
        TransactionLog refund = log(null, TransactionStatusDetails.Type.REFUND, 5L);

        // toCompletable().get() hands back the error instead of throwing it, so its type can be
        // checked.
        Throwable error = Max2Sdk.payments().createTransactionLog(refund, false).toCompletable().get();

        assertTrue(error instanceof Max2ApiError);
        assertEquals("/transactionLog/new?withReceipt=false", request().getPath());
        List<Pair<Long, TransactionLog>> pending = Max2Sdk.payments().getTransactionLogsLocal(MERCHANT_ID).toBlocking().value();
        assertEquals(1, pending.size());
        // The stored copy compares equal to the log passed in.
        assertEquals(refund, pending.get(0).getRight());
        // Linked lookups match the linked log id in the status entries: 5 finds the refund and 6
        // finds nothing.
        assertEquals(Collections.singletonList(refund),
                Max2Sdk.payments().getLinkedTransactionLogsLocal(MERCHANT_ID, 5L).toBlocking().value());
        assertTrue(Max2Sdk.payments().getLinkedTransactionLogsLocal(MERCHANT_ID, 6L).toBlocking().value().isEmpty());

        reply("{\"transactionLogId\":78}");
        // await blocks until the sync finishes; its false flag reaches the query as
        // withReceipt=false.
        Max2Sdk.payments().syncPendingTransactionLogs(MERCHANT_ID, false).await();

        JsonObject body = sent("POST", "/transactionLog/new?withReceipt=false");
        // The link to log 5 survives local storage and is sent as
        // statusDetails[0].linkedTransactionLog.
        assertEquals(5L, body.getAsJsonArray("statusDetails").get(0).getAsJsonObject().get("linkedTransactionLog").getAsLong());
        // Uploaded logs leave the pending list.
        assertTrue(Max2Sdk.payments().getTransactionLogsLocal(MERCHANT_ID).toBlocking().value().isEmpty());
    }

    @Test
    public void remoteListIsPagedForTheDefaultMerchant() throws Exception {
        signIn();
        reply("{\"total\":2,\"transactionLogs\":[" + jsonLog(5, "credit") + "," + jsonLog(6, "debit") + "]}");
        // The dates are in milliseconds; the end is 86400000 ms, one day, after the start.
        PaginatedObservable<List<TransactionLog>> pages = Max2Sdk.payments().getTransactionLogs(new Date(1600000000000L),
                new Date(1600086400000L), "timestamp", SortOrder.DESC);
        TestSubscriber<List<TransactionLog>> subscriber = new TestSubscriber<>();
        // The subscriber is attached first so it receives the page that triggerNextPage below
        // requests.
        pages.observable().subscribe(subscriber);

        pages.triggerNextPage();

        RecordedRequest request = request();
        assertEquals("GET", request.getMethod());
        // The first page asks for 20 logs from offset 0, with dates as epoch seconds (milliseconds
        // divided by 1000) and the sort order in lower case.
        assertEquals("/transactionLogs/merchant/pagination?pageSize=20&from=0&startDateEpoch=1600000000"
                + "&endDateEpoch=1600086400&sortBy=timestamp&order=desc", request.getPath());
        // The call takes no merchant id, yet the header still carries MERCHANT_ID.
        assertEquals(String.valueOf(MERCHANT_ID), request.getHeader("X-Scene-Merchant"));
        // With total 2 and both logs in this page, the subscriber gets one page and then
        // completion.
        subscriber.assertValueCount(1);
        subscriber.assertCompleted();
        List<TransactionLog> page = subscriber.getOnNextEvents().get(0);
        assertEquals(Arrays.asList(5L, 6L), Arrays.asList(page.get(0).getId(), page.get(1).getId()));
        assertEquals(PaymentType.DEBIT, page.get(1).getTransactionType());
        assertEquals(1600000000000L, page.get(0).getTimestamp());
    }

    @Test
    public void linkedLogsAreFetchedByIdsAndKeyedById() throws Exception {
        signIn();
        reply("[" + jsonLog(3, "credit") + "," + jsonLog(7, "credit") + "]");

        HashMap<Long, TransactionLog> linked = Max2Sdk.payments().getLinkedTransactionLogs(Arrays.asList(3L, 7L))
                .toBlocking().single();

        RecordedRequest request = request();
        assertEquals("GET", request.getMethod());
        // The ids are joined with a comma, which the URL encodes as %2C.
        assertEquals("/transactionLogs/merchant/list?logList=3%2C7", request.getPath());
        assertEquals(2, linked.size());
        assertEquals(Long.valueOf(7), linked.get(7L).getId());
        // The result map is keyed by log id, not by position.
        assertEquals(12.5, linked.get(3L).getTransactionRequestData().getAmount(), 0.0);
    }

    @Test
    public void logByIdComesFromTheCardOrTheCitconEndpoint() throws Exception {
        signIn();
        reply(jsonLog(5, "credit"));
        reply(jsonLog(6, "citcon"));

        TransactionLog card = Max2Sdk.payments().getTransactionLogById(5L, PaymentType.CREDIT).toBlocking().value();
        // The payment type picks the endpoint: the plain log path for CREDIT, a provider path for
        // the other type.
        TransactionLog citcon = Max2Sdk.payments().getTransactionLogById(6L, PaymentType.CITCON).toBlocking().value();

        assertEquals("/transactionLog/5", request().getPath());
        assertEquals("/transactionLog/provider/citcon/6", request().getPath());
        assertEquals(Long.valueOf(5), card.getId());
        // The receipt array of jsonLog becomes the log's receipt ids.
        assertEquals(Collections.singletonList("r-5"), card.getReceiptIds());
        assertEquals(PaymentType.CITCON, citcon.getTransactionType());
        // Status code 1 in the JSON reads as AUTHORIZED.
        assertEquals(TransactionStatusDetails.Status.AUTHORIZED, citcon.getStatusDetails().get(0).getStatus());
    }
}
