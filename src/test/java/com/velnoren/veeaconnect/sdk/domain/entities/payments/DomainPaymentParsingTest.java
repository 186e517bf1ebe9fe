/*
 * Tests the static payment helpers. Util.PaymentParser reads "Rnn=value;" fields from gateway
 * response strings, builds an ISOTransactionInfo from the segment after "|", extracts EMV tag data
 * and decides whether a chip transaction was declined. Util.PaymentData picks a card brand from
 * the leading digits, and Util.StringConv converts amounts between cent text and dollars.
 * PosEntryModeAdapter maps a POS entry mode byte and an activated interface byte to an EntryMode.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.EntryMode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class DomainPaymentParsingTest {

    /** Issuer response "00" (hex 3030) followed by tag 91 (issuer authentication data). */
    private static final String EMV_RESPONSE_APPROVED = "R07=000;R51=$19454D0012" + "3030" + "9104A1B2C3D4;";
    /**
     * Identical to the approved reply except the four hex digits of the issuer response code, so
     * only the decline check can tell them apart.
     */
    private static final String EMV_RESPONSE_DECLINED = "R07=000;R51=$19454D0012" + "3035" + "9104A1B2C3D4;";

    @Test
    public void getFieldReadsTheValueBetweenEqualsAndSemicolonOrNull() {
        // A field's value is the text between "R07=" and the next ";"; the same lookup serves R26
        // for the masked card number.
        assertEquals("000", Util.PaymentParser.getGatewayNetworkSuccess("S01=EX;R07=000;R26=411111XXXXXX1111;"));
        assertEquals("411111XXXXXX1111", Util.PaymentParser.getMaskedCardNumber("S01=EX;R07=000;R26=411111XXXXXX1111;"));
        // An empty value gives null, the same as a field that is absent.
        assertNull(Util.PaymentParser.getGatewayNetworkSuccess("S01=EX;R07=;"));
        assertNull(Util.PaymentParser.getGatewayNetworkSuccess("S01=EX;R26=1;"));
    }

    @Test
    public void parseResponseToIsoReadsRFieldsOfTheSecondSegmentOnly() {
        // The first segment also holds an R37, but only the segment after the pipe is read.
        ISOTransactionInfo iso = Util.PaymentParser.parseResponseToISO(
                "R37=IGNORED;|S01=EX;R37=AB1234;R38=05;R39=T1;R41=;");

        assertEquals("AB1234", iso.getAuthCode().getData());
        assertEquals("05", iso.getResponseCode().getData());
        // The terminal id "T1" is right-padded with spaces to 15 characters.
        assertEquals("T1             ", iso.getTerminalId().getData());
        // R41 is present but empty, and no additional response data is set.
        assertNull(iso.getAdditionalRespData());
    }

    @Test
    public void emvResponseDataIsParsedWithTheIssuerResponseCodeAs8A() {
        Map<String, String> expected = new HashMap<>();
        expected.put("8A", "3030");
        expected.put("91", "A1B2C3D4");

        // After the header, "3030" becomes tag 8A; "9104A1B2C3D4" is read as tag 91, length 04,
        // four value bytes.
        assertEquals(expected, Util.PaymentParser.getEmvResponseData(EMV_RESPONSE_APPROVED));
        // An empty R51 gives an empty map, not null.
        assertTrue(Util.PaymentParser.getEmvResponseData("R07=000;R51=;").isEmpty());
    }

    @Test
    public void chipIsDeclinedUnlessTheIssuerResponseCodeIs00() throws Exception {
        assertFalse(Util.PaymentParser.hasChipDeclined(EMV_RESPONSE_APPROVED));
        assertTrue(Util.PaymentParser.hasChipDeclined(EMV_RESPONSE_DECLINED));
    }

    @Test
    public void cardTypeComesFromTheBin() {
        // Brand is decided by the leading digits: 4 for Visa, 37 for Amex, 2221 for Mastercard,
        // 6011 for Discover, 6506 for PayPal; other prefixes give UNKNOWN.
        assertEquals(AppConstant.Card.VISA, Util.PaymentData.getCardTypeFrom("4111111111111111"));
        assertEquals(AppConstant.Card.AMEX, Util.PaymentData.getCardTypeFrom("371449635398431"));
        assertEquals(AppConstant.Card.MASTER, Util.PaymentData.getCardTypeFrom("2221000000000009"));
        assertEquals(AppConstant.Card.DISCOVER, Util.PaymentData.getCardTypeFrom("6011000990139424"));
        assertEquals(AppConstant.Card.PAYPAL, Util.PaymentData.getCardTypeFrom("6506000000000000"));
        assertEquals(AppConstant.Card.UNKNOWN, Util.PaymentData.getCardTypeFrom("1234560000000000"));
    }

    @Test
    public void amountConversionsBetweenCentsTextAndDollars() {
        // 0.29 dollars becomes "29" cents, with no leading zeros.
        assertEquals("29", Util.StringConv.toGatewayReadable(0.29));
        // Text without a point is read as cents, "1234" giving 12.34; text with a point is read as
        // dollars.
        assertEquals(12.34, Util.StringConv.convertFromYouTransactorMagic("1234"), 0);
        assertEquals(12.34, Util.StringConv.convertFromYouTransactorMagic("12.34"), 0);
        // The same "12.34" gives 0.12 here, so this converter and the one above are not
        // interchangeable.
        assertEquals(0.12, Util.StringConv.convertRawStringAmountToDouble("12.34"), 0);
    }

    @Test
    public void posEntryModeFollowsTheActivatedInterfaceFirst() {
        // The MSR and SMC interfaces decide alone: contactless-chip mode plus MSR is SWIPED, and
        // keyed-in mode plus SMC is CHIPPED.
        assertEquals(EntryMode.SWIPED, PosEntryModeAdapter.fromPosEntryMode(
                PosEntryModeAdapter.POS_ENTRY_MODE_CLESS_CHIPPED, PosEntryModeAdapter.INTERFACE_ACTIVATED_MSR));
        assertEquals(EntryMode.CHIPPED, PosEntryModeAdapter.fromPosEntryMode(
                PosEntryModeAdapter.POS_ENTRY_MODE_KEYED_IN, PosEntryModeAdapter.INTERFACE_ACTIVATED_SMC));
        // With NFC active, the entry mode picks the contactless variant, except that fallback
        // stays FALLBACKED.
        assertEquals(EntryMode.CHIPPED_CONTACTLESS, PosEntryModeAdapter.fromPosEntryMode(
                PosEntryModeAdapter.POS_ENTRY_MODE_CLESS_CHIPPED, PosEntryModeAdapter.INTERFACE_ACTIVATED_NFC));
        assertEquals(EntryMode.SWIPED_CONTACTLESS, PosEntryModeAdapter.fromPosEntryMode(
                PosEntryModeAdapter.POS_ENTRY_MODE_CLESS_SWIPED, PosEntryModeAdapter.INTERFACE_ACTIVATED_NFC));
        assertEquals(EntryMode.FALLBACKED, PosEntryModeAdapter.fromPosEntryMode(
                PosEntryModeAdapter.POS_ENTRY_MODE_FALLBACKED, PosEntryModeAdapter.INTERFACE_ACTIVATED_NFC));
        // With no interface activated (0), the entry mode alone decides.
        assertEquals(EntryMode.KEYED_IN, PosEntryModeAdapter.fromPosEntryMode(
                PosEntryModeAdapter.POS_ENTRY_MODE_KEYED_IN, (byte) 0));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void posEntryModeRejectsAnUnknownPair() {
        // Entry mode 5 with no interface matches no rule and throws.
        PosEntryModeAdapter.fromPosEntryMode((byte) 5, (byte) 0);
    }
}
