/*
 * Tests of the Max2Sdk payment jobs along three paths. Card reads go through the card reader
 * connected via the Bluetooth gateway. ISO transactions (purchase, refund, EMV purchase, reversal)
 * go to the processor and are checked through the returned bundles. Citcon wallet payments are
 * sent as JSON to the backend and checked through the recorded requests. The helpers build the
 * shared merchant, a swiped purchase, Citcon replies and card transaction logs, and the last two
 * tests check which screens presentation reports as opened.
 */
package com.velnoren.veeaconnect.sdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnoren.veeaconnect.sdk.domain.entities.CitconPaymentSubtype;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.MerchantData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.AppConstant;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.CreditCard;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.MSRReadData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PayData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentBundle;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentDataBundle;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.EntryMode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TerminalId;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.requests.CreditPurchaseISOTransactionInfoBuilder;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.requests.RefundISOTransactionInfoBuilder;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.requests.ReversalISOTransactionInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import static com.velnoren.veeaconnect.stubs.bluetooth.StandInBluetoothDevicesEntityGateway.CARD_READER;
import static com.velnoren.veeaconnect.stubs.bluetooth.StandInBluetoothDevicesEntityGateway.EMV_DATA;
import static com.velnoren.veeaconnect.stubs.bluetooth.StandInBluetoothDevicesEntityGateway.TRACK_II;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CardPaymentJobTest extends SdkJobTest {

    /**
     * Credit merchant id 111122223333: the ISO field 042 keeps its last 8 digits, padded to 15.
     */
    private static MerchantData merchantData() {
        // A new MerchantData is built on every call, so each ISO request gets its own.
        return new MerchantData(new MerchantPaymentProfile(null,
                new PaymentProfile("Corner Cafe LLC", "5812", MERCHANT_ID, 2L, "011000015", "12345"),
                new MerchantIdMapping(MERCHANT_ID, 111122223333L, 444455556666L, 0L, 0L, 0L)),
                "Corner Cafe", "Corner Cafe LLC", "1 Main St", "Springfield", "IL", "US");
    }

    /**
     * A swiped credit purchase with TRACK_II, no surcharge, the shared merchant and terminal T1;
     * the amount is the only input that varies.
     */
    private static ISOTransactionInfo swipedPurchase(double amount) {
        return new CreditPurchaseISOTransactionInfoBuilder(EntryMode.SWIPED, amount, TRACK_II, "00")
                .msr(AppConstant.SurchargeFee.ZERO, false).merchantInfo(merchantData()).terminalId(new TerminalId("T1")).build();
    }

    /**
     * A Citcon transaction log as the backend sends it inside JsonPaymentResponse.
     */
    private static String citconReply(long id, int status) {
        // The status argument becomes the single status detail's transactionStatusStatus, so the
        // PENDING, AUTHORIZED and REFUNDED replies differ only there and in id. The request part
        // always holds amount 8.8 and citconPaymentType WeChat.
        return "{\"citconCode\":\"SUCCESS\",\"transactionLog\":{\"id\":" + id + ",\"veeaMerchantId\":42,\"veeaTicket\":9,"
                + "\"timestamp\":1600000000,\"transactionType\":\"citcon\","
                + "\"request\":{\"amount\":\"8.8\",\"citconPaymentType\":\"WeChat\"},\"response\":{\"responseCode\":\"00\"},"
                + "\"statusDetails\":[{\"id\":1,\"transactionStatusType\":0,\"transactionStatusStatus\":" + status + ",\"timestamp\":1600000000}]}}";
    }

    /**
     * Takes the next recorded request, asserts it is a POST to the expected path and parses its
     * body as JSON. Calling it repeatedly walks the requests in the order they were made.
     */
    private JsonObject sent(String path) throws Exception {
        RecordedRequest request = request();
        assertEquals("POST", request.getMethod());
        assertEquals(path, request.getPath());
        return new JsonParser().parse(body(request)).getAsJsonObject();
    }

    private static TransactionLog cardLog(TransactionStatusDetails.Type type, TransactionStatusDetails.Status status) {
        // A credit log with one status detail whose type and status the caller chooses; the two
        // logs in the last test differ only in these two values.
        return new TransactionLog(5L, MERCHANT_ID, 1600000000000L, null, null, PaymentType.CREDIT, null, null, 9L,
                Collections.singletonList(new TransactionStatusDetails(1L, type, status, null, null, 1600000000000L, null)));
    }

    @Test
    public void cardsAreReadThroughTheConnectedReader() {
        // Card reads need Bluetooth enabled and the card reader connected first.
        Max2Sdk.bluetooth().enableBluetooth().await();
        Max2Sdk.bluetooth().connectBluetoothDevice(CARD_READER).await();

        MSRReadData swiped = Max2Sdk.payments().readMsrCard("12.34", false, true).toBlocking().first();
        PayData chip = Max2Sdk.payments().readMsrEmvClessCard("12.34", false, true, false).toBlocking().first();
        // The same reader yields a different entry mode per read job: the swipe gives TRACK_II,
        // the chip read gives EMV_DATA, and the fallback read is flagged isFallback.
        PayData fallback = Max2Sdk.payments().readMsrEmvClessFallbackCard("12.34", false, true, false, null).toBlocking().first();

        assertEquals(TRACK_II, swiped.getTrackII());
        assertEquals(EntryMode.SWIPED, swiped.getEntryMode());
        assertEquals(EMV_DATA, chip.getEmvData());
        assertEquals(EntryMode.CHIPPED, chip.getEntryMode());
        assertTrue(fallback.isFallback());
        assertEquals(EntryMode.FALLBACKED, fallback.getEntryMode());
    }

    @Test
    public void transactSendsTheIsoRequestToTheProcessor() {
        ISOTransactionInfo purchase = swipedPurchase(12.34);

        PaymentBundle bundle = Max2Sdk.payments().transact(purchase).toBlocking().value();

        assertEquals(purchase, bundle.getIsoRequest());
        assertEquals("042", bundle.getIsoRequest().getMerchantId().getFieldNum());
        // Worked example: 111122223333 keeps its last 8 digits, 22223333, followed by 7 spaces to
        // reach 15 characters.
        assertEquals("22223333       ", bundle.getIsoRequest().getMerchantId().getData());
        assertEquals("00", bundle.getIsoResponse().getResponseCode().getData());
        // The processor response echoes the request's system trace audit number, and the bundle's
        // aggregate status becomes APPROVED.
        assertEquals(purchase.getSysTraceAuditNum().getData(), bundle.getIsoResponse().getSysTraceAuditNum().getData());
        assertEquals(AppConstant.TransResp.APPROVED, bundle.getAggregateStatus());
    }

    /**
     * Purchase and refund run the same request use case; the card gets the masked number the
     * processor answered, formatted by the app's card formatter.
     */
    @Test
    public void standardPurchaseAndRefundAreApprovedAndMaskTheCard() {
        CreditCard card = CreditCard.create("411111", false, true);
        ISOTransactionInfo refund = new RefundISOTransactionInfoBuilder(EntryMode.SWIPED, 12.34, TRACK_II, "00")
                .msr(AppConstant.SurchargeFee.ZERO, false).merchantInfo(merchantData()).terminalId(new TerminalId("T1")).build();

        // The refund gets its own CreditCard, so the masking asserted on card comes from the
        // purchase alone.
        PaymentDataBundle purchased = Max2Sdk.payments().standardPurchase(swipedPurchase(12.34), card).toBlocking().value();
        PaymentDataBundle refunded = Max2Sdk.payments().standardRefund(refund, CreditCard.create("411111", false, true))
                .toBlocking().value();

        assertEquals(AppConstant.TransResp.APPROVED, purchased.getAggregateStatus());
        assertEquals("003000", purchased.getIsoRequest().getProcessingCode().getData());
        assertTrue(purchased.getRawResponseKICC().contains("R26=XXXXXXXXXXXX1111;"));
        // Traced: the raw response's R26 value XXXXXXXXXXXX1111 keeps its last four digits, giving
        // **** **** **** 1111 on the card passed to standardPurchase.
        assertEquals("**** **** **** 1111", card.getHiddenPan());
        assertEquals(AppConstant.TransResp.APPROVED, refunded.getAggregateStatus());
        // Purchase and refund differ in processing code, 003000 against 200030, and the refund
        // bundle is typed as credit.
        assertEquals("200030", refunded.getIsoRequest().getProcessingCode().getData());
        assertEquals(PaymentType.CREDIT, refunded.getPaymentType());
    }

    @Test
    public void emvPurchaseIsApprovedAndThenReversed() {
        ISOTransactionInfo purchase = new CreditPurchaseISOTransactionInfoBuilder(EntryMode.CHIPPED, 20.0, TRACK_II, "00")
                .emv(EMV_DATA, AppConstant.PayReadFinalType.CHIP, AppConstant.AuthModes.ONLINE, AppConstant.CVMMode.SIGNATURE)
                .merchantInfo(merchantData()).terminalId(new TerminalId("T1")).build();

        PaymentDataBundle paid = Max2Sdk.payments().emvPurchase(purchase).toBlocking().value();
        // The reversal is built from the original purchase and the processor's answer to it, so it
        // can carry over that answer's auth code.
        PaymentDataBundle reversed = Max2Sdk.payments().reversal(new ReversalISOTransactionInfo(purchase, paid.getIsoResponse(),
                merchantData(), new TerminalId("T1"), PaymentType.CREDIT)).toBlocking().value();

        assertEquals(AppConstant.TransResp.APPROVED, paid.getAggregateStatus());
        // The EMV response's raw KICC text must contain an R51 field, and the response must carry
        // an auth code for the reversal to reuse.
        assertTrue(paid.getRawResponseKICC().contains("R51="));
        assertNotNull(paid.getIsoResponse().getAuthCode());
        assertEquals(AppConstant.TransResp.APPROVED, reversed.getAggregateStatus());
        // The reversal goes out with message type 0420 and the purchase's auth code.
        assertEquals("0420", reversed.getIsoRequest().getMessageType().getData());
        assertEquals(paid.getIsoResponse().getAuthCode().getData(), reversed.getIsoRequest().getAuthCode().getData());
    }

    @Test
    public void citconPaymentIsInquiredAndRefunded() throws Exception {
        // The session is set up first. Three replies are queued and consumed in call order, one
        // per job: payment (id 11, PENDING), inquiry (id 11, AUTHORIZED) and refund (id 12,
        // REFUNDED).
        signIn();
        reply(citconReply(11, TransactionStatusDetails.Status.PENDING.intVal()));
        reply(citconReply(11, TransactionStatusDetails.Status.AUTHORIZED.intVal()));
        reply(citconReply(12, TransactionStatusDetails.Status.REFUNDED.intVal()));

        TransactionLog paid = Max2Sdk.payments().citconPayment("134567890123456789", PaymentCurrency.USD,
                CitconPaymentSubtype.WECHATPAY, 9L, MERCHANT_ID).toBlocking().value();
        TransactionLog inquired = Max2Sdk.payments().citconInquiry(11L, MERCHANT_ID, 3).toBlocking().value();
        TransactionLog refunded = Max2Sdk.payments().citconRefund(11L, MERCHANT_ID, 8.8).toBlocking().value();

        // Requests are read back in the order they were made; the payment and find paths carry
        // authOff=true, while the refund path does not.
        JsonObject payment = sent("/transactionLog/processor/payment?authOff=true");
        assertEquals("134567890123456789", payment.get("barcode").getAsString());
        assertEquals("USD", payment.get("paymentCurrency").getAsString());
        // The WECHATPAY subtype goes out as WeChat, and the WeChat in the reply maps back to
        // WECHATPAY on the returned log.
        assertEquals("WeChat", payment.get("citconPaymentType").getAsString());
        assertEquals(9L, payment.get("ticketId").getAsLong());
        assertEquals(MERCHANT_ID, payment.get("veeaMerchantId").getAsLong());
        JsonObject inquiry = sent("/transactionLog/processor/find?authOff=true");
        assertEquals(11L, inquiry.get("transactionLogId").getAsLong());
        assertEquals(3, inquiry.get("numberOfRetries").getAsInt());
        JsonObject refund = sent("/transactionLog/processor/refund/new");
        assertEquals(11L, refund.get("originalTransactionId").getAsLong());
        assertEquals(MERCHANT_ID, refund.get("veeaMerchantId").getAsLong());
        // A zero delta requires 8.8 to survive the JSON round trip exactly.
        assertEquals(8.8, refund.get("refundAmount").getAsDouble(), 0.0);

        assertEquals(CitconPaymentSubtype.WECHATPAY, paid.getTransactionRequestData().getCitconPaymentSubtype());
        assertEquals(TransactionStatusDetails.Status.PENDING, paid.getStatusDetails().get(0).getStatus());
        assertEquals(TransactionStatusDetails.Status.AUTHORIZED, inquired.getStatusDetails().get(0).getStatus());
        // The refund returns its own log, id 12 from the third reply, while the request names the
        // original id 11.
        assertEquals(Long.valueOf(12), refunded.getId());
        assertEquals(TransactionStatusDetails.Status.REFUNDED, refunded.getStatusDetails().get(0).getStatus());
    }

    @Test
    public void startTicketPaymentDirectOpensThePaymentScreen() {
        // No reply is queued; the check is that exactly the PaymentDirect screen opens.
        Max2Sdk.payments().startTicketPaymentDirect(new Ticket.TicketBuilder("Table 4").createTicket()).await();

        assertEquals(Collections.singletonList("PaymentDirect"), presentation.getOpenedScreens());
    }

    /**
     * The refund screen opens only for an authorized or settled sale; a refund log is rejected.
     */
    @Test
    public void selectedTransactionLogOpensTheRefundScreenOnlyWhenRefundable() {
        // Selecting a log opens SelectTransactionLog first, which is why the expected screen list
        // starts with it.
        Max2Sdk.payments().selectTransactionLog().await();
        HashMap<Long, TransactionLog> linked = new HashMap<>();

        // An AUTH log in SETTLED state is refundable, so this call completes and opens
        // TransactionRefund.
        Max2Sdk.payments().startTransactionRefund(cardLog(TransactionStatusDetails.Type.AUTH,
                TransactionStatusDetails.Status.SETTLED), linked).await();
        // A REFUND log in REFUNDED state is refused: get returns the error, and the screen list
        // gains no third entry.
        Throwable rejected = Max2Sdk.payments().startTransactionRefund(cardLog(TransactionStatusDetails.Type.REFUND,
                TransactionStatusDetails.Status.REFUNDED), linked).get();

        assertNotNull(rejected);
        assertEquals(Arrays.asList("SelectTransactionLog", "TransactionRefund"), presentation.getOpenedScreens());
    }
}
