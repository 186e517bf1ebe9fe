/*
 * Tests the ISO 8583 request builders for credit purchase, debit purchase and refund, and
 * ReversalISOTransactionInfo, by reading each field's data string. merchantData supplies category
 * code 5812 and a mapping with separate credit and debit merchant ids. Each builder takes entry
 * mode, dollar amount, track II and form factor, then an msr or emv setup, merchant info and
 * terminal id before build(). The asserts fix message type, processing code, amount in cents and
 * entry mode code, and show which optional fields each path sets or leaves null.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.MerchantData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.AppConstant;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.EntryMode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TerminalId;

import java.util.Locale;

import org.junit.Test;

public class DomainIsoRequestTest {

    private static final String TRACK_II = ";4111111111111111=25121010000000000000?";
    private static final String FORM_FACTOR = "FF";
    /** Credit merchant id 111122223333 and debit 444455556666: the field drops 4 digits, pads to 15. */
    private static final String CREDIT_MERCHANT_ID = "22223333       ";
    private static final String DEBIT_MERCHANT_ID = "55556666       ";
    /**
     * Expected additional POS data for a credit MSR purchase with partial approval on; the debit
     * purchase built with msr(false) has "0000" where this has "0P00".
     */
    private static final String PARTIAL_MSR_ADD_POS = "M03 0P00O457200000000001001000000000";
    /** 10-character header, then 5F34 (card sequence 01) and 9F27. */
    private static final String EMV_DATA = "0123456789" + "5F340101" + "9F270180";
    /**
     * A 20-character key serial number; the length matters because the builder sends it after the
     * length tag "020".
     */
    private static final String KSN = "FFFF9876543210E00001";
    /**
     * PIN data is "MAXB", the KSN, then a 16-character block, and the builder reads the KSN out of
     * it.
     */
    private static final String PIN_DATA = "MAXB" + KSN + "0A1B2C3D4E5F6071";

    private static MerchantData merchantData() {
        // The "5812" given here comes back as the merchant type field.
        PaymentProfile profile = new PaymentProfile("Corner Cafe LLC", "5812", 1L, 2L, "011000015", "12345");
        // Credit id 111122223333 and debit id 444455556666 feed the merchant id field; the other
        // ids are zero.
        MerchantIdMapping mapping = new MerchantIdMapping(1L, 111122223333L, 444455556666L, 0L, 0L, 0L);
        return new MerchantData(new MerchantPaymentProfile(null, profile, mapping), "Corner Cafe",
                "Corner Cafe LLC", "1 Main St", "Springfield", "IL", "US");
    }

    /**
     * Baseline credit request, swiped for 12.34 with a zero surcharge and partial approval on,
     * shared by the locale and reversal tests.
     */
    private static ISOTransactionInfo creditMsrPurchase() {
        return new CreditPurchaseISOTransactionInfoBuilder(EntryMode.SWIPED, 12.34, TRACK_II, FORM_FACTOR)
                .msr(AppConstant.SurchargeFee.ZERO, true)
                .merchantInfo(merchantData())
                .terminalId(new TerminalId("T1"))
                .build();
    }

    @Test
    public void creditMsrPurchase_carriesFeeDefaultRequestDataAndPartialApproval() {
        ISOTransactionInfo iso = creditMsrPurchase();

        assertEquals("0200", iso.getMessageType().getData());
        assertEquals("003000", iso.getProcessingCode().getData());
        // Amounts are sent in cents without a point: 12.34 gives "1234", 5.0 gives "500", 7.5
        // gives "750".
        assertEquals("1234", iso.getAmount().getData());
        // SWIPED maps to entry mode "9020" and CHIPPED to "0520".
        assertEquals("9020", iso.getEntryMode().getData());
        assertEquals("5812", iso.getMerchantType().getData());
        // A zero surcharge is still sent as a fee field, while the EMV and debit paths send none.
        assertEquals("D00000000", iso.getFee().getData());
        // With no request data supplied, MSR credit sends "ADYAXYCL1DSY" followed by "RBYSVY";
        // debit sends only "RBYSVY".
        assertEquals("ADYAXYCL1DSYRBYSVY", iso.getAddReqData().getData());
        assertEquals(PARTIAL_MSR_ADD_POS, iso.getAddPOS().getData());
        assertEquals(CREDIT_MERCHANT_ID, iso.getMerchantId().getData());
        assertEquals("T1             ", iso.getTerminalId().getData());
        // The MSR path sends neither chip data nor a card sequence number.
        assertNull(iso.getIntegratedCircuitData());
        assertNull(iso.getCardSequenceNumber());
    }

    @Test
    public void dateTimeAndReferenceFieldsKeepAsciiDigitsUnderALocaleWithOtherDigits() {
        Locale device = Locale.getDefault();
        // Under ar-EG, default-locale number formatting can use non-ASCII digits, so this shows
        // the date, time and reference fields are built independently of the default locale.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            ISOTransactionInfo iso = creditMsrPurchase();

            // Expected lengths: 10 digits for transmission time-date, 6 for local time, 4 for
            // local date; the reference must start with 4 digits.
            assertTrue(iso.getTransmissionTimeDate().getData().matches("[0-9]{10}"));
            assertTrue(iso.getLocalTime().getData().matches("[0-9]{6}"));
            assertTrue(iso.getLocalDate().getData().matches("[0-9]{4}"));
            assertTrue(iso.getRetrievalRrefNum().getData().matches("[0-9]{4}.*"));
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void creditEmvPurchase_sendsChipDataCardSequencePinAndKsnButNoFee() {
        ISOTransactionInfo iso = new CreditPurchaseISOTransactionInfoBuilder(EntryMode.CHIPPED, 20.0, TRACK_II, FORM_FACTOR)
                .emv(EMV_DATA, AppConstant.PayReadFinalType.CHIP, AppConstant.AuthModes.ONLINE, AppConstant.CVMMode.ONLINE)
                .pinData(PIN_DATA)
                .addPosData("POSDATA")
                .addRequestData("ADYAXYCL1DSY")
                .merchantInfo(merchantData())
                .terminalId(new TerminalId("T1"))
                .build();

        assertEquals("0200", iso.getMessageType().getData());
        assertEquals("003000", iso.getProcessingCode().getData());
        assertEquals("2000", iso.getAmount().getData());
        assertEquals("0520", iso.getEntryMode().getData());
        assertNull(iso.getFee());
        assertEquals(EMV_DATA, iso.getIntegratedCircuitData().getData());
        // The modified form puts "19" in front of the raw chip data.
        assertEquals("19" + EMV_DATA, iso.getIntegratedCircuitData().getDataMod());
        // Card sequence "01" from tag 5F34 is padded to three digits: "001".
        assertEquals("001", iso.getCardSequenceNumber().getData());
        assertEquals(PIN_DATA, iso.getPinData().getData());
        // The KSN from the PIN data is appended to the supplied request data as "KS", length
        // "020", then the KSN.
        assertEquals("ADYAXYCL1DSY" + "KS020" + KSN, iso.getAddReqData().getData());
        // Supplied POS data is sent as given, instead of the generated default.
        assertEquals("POSDATA", iso.getAddPOS().getData());
    }

    @Test
    public void creditEmvPurchaseReadBySwipe_sendsNoChipData() {
        ISOTransactionInfo iso = new CreditPurchaseISOTransactionInfoBuilder(EntryMode.SWIPED, 20.0, TRACK_II, FORM_FACTOR)
                .emv(EMV_DATA, AppConstant.PayReadFinalType.SWIPED, AppConstant.AuthModes.ONLINE, AppConstant.CVMMode.SIGNATURE)
                .merchantInfo(merchantData())
                .terminalId(new TerminalId("T1"))
                .build();

        // An EMV setup whose read ended as a swipe sends no chip data, although EMV data was
        // given.
        assertNull(iso.getIntegratedCircuitData());
    }

    @Test
    public void debitMsrPurchase_usesDebitCodesMerchantIdAndPin() {
        ISOTransactionInfo iso = new DebitPurchaseISOTransactionInfoBuilder(EntryMode.SWIPED, 5.0, TRACK_II, PIN_DATA, FORM_FACTOR)
                .msr(false)
                .merchantInfo(merchantData())
                .terminalId(new TerminalId("T1"))
                .build();

        assertEquals("0200", iso.getMessageType().getData());
        // Processing code distinguishes the flows: debit "000000", credit purchase "003000",
        // refund "200030".
        assertEquals("000000", iso.getProcessingCode().getData());
        assertEquals("500", iso.getAmount().getData());
        // Debit requests use the debit merchant id 444455556666, cut and padded like the credit
        // one.
        assertEquals(DEBIT_MERCHANT_ID, iso.getMerchantId().getData());
        assertEquals(PIN_DATA, iso.getPinData().getData());
        assertNull(iso.getFee());
        assertEquals("RBYSVY", iso.getAddReqData().getData());
        assertEquals("M03 0000O457200000000001001000000000", iso.getAddPOS().getData());
    }

    @Test
    public void refundMsr_usesRefundCodeCreditMerchantIdAndFee() {
        ISOTransactionInfo iso = new RefundISOTransactionInfoBuilder(EntryMode.SWIPED, 7.5, TRACK_II, FORM_FACTOR)
                .msr(AppConstant.SurchargeFee.ZERO, false)
                .merchantInfo(merchantData())
                .terminalId(new TerminalId("T1"))
                .build();

        assertEquals("0200", iso.getMessageType().getData());
        assertEquals("200030", iso.getProcessingCode().getData());
        assertEquals("750", iso.getAmount().getData());
        assertEquals(CREDIT_MERCHANT_ID, iso.getMerchantId().getData());
        assertEquals("D00000000", iso.getFee().getData());
        assertEquals("ADYAXYCL1DSYRBYSVY", iso.getAddReqData().getData());
        // A refund read by swipe carries no PIN data.
        assertNull(iso.getPinData());
    }

    @Test
    public void reversal_copiesTheOriginalAndNamesItInField90() {
        ISOTransactionInfo original = creditMsrPurchase();
        // The "KICC" segment is skipped, and R37 and R38 give the auth and response codes.
        ISOTransactionInfo response = Util.PaymentParser.parseResponseToISO("KICC|R37=AB1234;R38=00;");

        ISOTransactionInfo reversal = new ReversalISOTransactionInfo(original, response, merchantData(),
                new TerminalId("T1"), PaymentType.CREDIT);

        // The reversal takes message type 0420, copies processing code and amount from the
        // original, and copies auth and response codes from the response.
        assertEquals("0420", reversal.getMessageType().getData());
        assertEquals("003000", reversal.getProcessingCode().getData());
        assertEquals("1234", reversal.getAmount().getData());
        assertEquals("AB1234", reversal.getAuthCode().getData());
        assertEquals("00", reversal.getResponseCode().getData());
        assertEquals(CREDIT_MERCHANT_ID, reversal.getMerchantId().getData());
        assertEquals(original.getSysTraceAuditNum().getData(), reversal.getVantivTransactionData().getData());
        assertEquals("090", reversal.getOrgMessage().getFieldNum());
        // Field 90 is the original message type, STAN and transmission time-date, then the fixed
        // "0" and "1042000314" and eleven zeros.
        assertEquals("0200" + original.getSysTraceAuditNum().getData() + original.getTransmissionTimeDate().getData()
                        + "0" + "1042000314" + "00000000000",
                reversal.getOrgMessage().getData());
        // The reversal's own STAN is the last six digits of its ten-digit transmission time-date.
        assertEquals(reversal.getTransmissionTimeDate().getData().substring(4),
                reversal.getSysTraceAuditNum().getData());
    }
}
