/*
 * Tests TransactionLogTransformer between JsonTransactionLog and TransactionLog. Timestamps are
 * multiplied by 1000 on the way in and divided by 1000 on the way out. Amount strings are parsed,
 * with a blank tax giving zero. Status details are reordered, using a different rule for the
 * "citcon" transaction type. jsonLog builds one log whose three status details differ in JSON
 * order, id order and status order, so each sort rule shows in the result.
 */
package com.velnoren.veeaconnect.sdk.data.rest.transformers;

import com.google.gson.Gson;
import com.velnoren.veeaconnect.sdk.data.rest.models.transactionlog.JsonTransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails;
import com.velnoren.veeaconnect.sdk.util.GsonBuilderFactory;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TransactionLogTransformerTest {
    private static final Gson GSON = GsonBuilderFactory.getGsonBuilder().create();

    /**
     * Status details appear in JSON with ids 3, 1, 2, status values 1, 2, 3, and timestamps one
     * second apart, so the timestamp shows which detail landed where.
     */
    private static JsonTransactionLog jsonLog(String transactionType) {
        return GSON.fromJson("{\"id\":5,\"veeaMerchantId\":9,\"veeaTicket\":8,\"timestamp\":1600000000,\"transactionType\":\"" + transactionType + "\","
                + "\"request\":{\"amount\":\"12.5\",\"totalTaxAmount\":\" \",\"processingCode\":\"003000\"},"
                + "\"response\":{\"responseCode\":\"00\"},"
                + "\"additionalReceiptData\":{\"cardNetworkName\":\"VISA\",\"chipIndicator\":\"CHIP\"},"
                + "\"statusDetails\":["
                + "{\"id\":3,\"transactionStatusType\":0,\"transactionStatusStatus\":1,\"timestamp\":1600000001},"
                + "{\"id\":1,\"transactionStatusType\":0,\"transactionStatusStatus\":2,\"timestamp\":1600000002},"
                + "{\"id\":2,\"transactionStatusType\":1,\"transactionStatusStatus\":3,\"timestamp\":1600000003}]}",
                JsonTransactionLog.class);
    }

    @Test
    public void timestampsGoFromSecondsToMillisecondsAndBack() {
        TransactionLog log = TransactionLogTransformer.toTransactionLog(jsonLog("credit"));

        assertEquals(1600000000000L, log.getTimestamp());
        // The first detail has timestamp 1600000003, the one with id 2 that is last in JSON, so
        // the details were reordered during conversion.
        assertEquals(1600000003000L, log.getStatusDetails().get(0).getTimestamp());

        JsonTransactionLog back = TransactionLogTransformer.requestFromTransactionLog(log);
        // The back conversion returns the top-level timestamp as a Long, unlike the status detail
        // timestamp below.
        assertEquals(Long.valueOf(1600000000L), back.getTimestamp());
        // The back conversion keeps the sorted order, so the first detail is still the one at
        // 1600000003.
        assertEquals(1600000003L, back.getStatusDetails().get(0).getTimestamp());
    }

    @Test
    public void amountsAreParsedAndBlankTaxIsZero() {
        TransactionLog log = TransactionLogTransformer.toTransactionLog(jsonLog("credit"));

        assertEquals(12.5, log.getTransactionRequestData().getAmount(), 0.0);
        // totalTaxAmount is a single space, which yields 0.0 instead of a parse failure.
        assertEquals(0.0, log.getTransactionRequestData().getTaxAmount(), 0.0);
    }

    @Test
    public void statusDetailsAreOrderedByStatusOrForCitconById() {
        TransactionLog card = TransactionLogTransformer.toTransactionLog(jsonLog("credit"));
        // For a card transaction the details are ordered by status, giving REVERSED, SETTLED,
        // AUTHORIZED.
        assertEquals(TransactionStatusDetails.Status.REVERSED, card.getStatusDetails().get(0).getStatus());
        assertEquals(TransactionStatusDetails.Status.SETTLED, card.getStatusDetails().get(1).getStatus());
        assertEquals(TransactionStatusDetails.Status.AUTHORIZED, card.getStatusDetails().get(2).getStatus());

        // For "citcon" the status is ignored and details go by descending id: 3, 2, 1.
        TransactionLog citcon = TransactionLogTransformer.toTransactionLog(jsonLog("citcon"));
        assertEquals(Long.valueOf(3), citcon.getStatusDetails().get(0).getId());
        assertEquals(Long.valueOf(2), citcon.getStatusDetails().get(1).getId());
        assertEquals(Long.valueOf(1), citcon.getStatusDetails().get(2).getId());
    }
}
