/*
 * Checks that EmvDataParser.parseString maps hex TLV data to tag-value pairs, and that
 * IntegratedCircuitData reads the application id, label, preferred name and PIN statement from the
 * tags that follow a header.
 */
package com.velnoren.veeaconnect.sdk.domain.helpers;

import static org.junit.Assert.assertEquals;

import com.velnoren.veeaconnect.sdk.domain.entities.IntegratedCircuitData;
import com.velnoren.veeaconnect.sdk.domain.entities.card.PinStatement;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class DomainEmvDataParserTest {

    @Test
    public void parseStringReadsMultiByteTagsAndLengths() {
        // Per BER-TLV, 5F and DF have their low five bits set, so another tag byte follows, and
        // the top bit of 81 adds a third; length 82 means the next two bytes (0002) give the
        // length, and 81 means the next one byte (05) does.
        String tlv = "5F340101"                 // two-byte tag
                + "DF8101" + "820002" + "ABCD"    // three-byte tag, two-byte length (0x82)
                + "9F10" + "8105" + "0102030405"  // length in one extra byte (0x81)
                + "9f2701" + "80";                // lower-case tag

        // Tag 9F27 is sent in lower case but expected in upper case, so the parser must normalise
        // the case of tags.
        Map<String, String> expected = new HashMap<>();
        expected.put("5F34", "01");
        expected.put("DF8101", "ABCD");
        expected.put("9F10", "0102030405");
        expected.put("9F27", "80");
        assertEquals(expected, EmvDataParser.parseString(tlv));
    }

    @Test
    public void integratedCircuitDataReadsTheTagsAfterTheHeader() {
        String emvData = "0123456789"                      // header, skipped
                + "9F0607" + "A0000000031010"               // application id
                + "5004" + "56495341"                       // label "VISA"
                + "9F1207" + "4D794361726400"               // preferred name "MyCard" + 0x00
                + "9F3403" + "420300";                      // CVM: enciphered PIN online, bit 7 set

        IntegratedCircuitData icc = new IntegratedCircuitData(emvData);

        assertEquals("A0000000031010", icc.getApplicationId());
        assertEquals("VISA", icc.getApplicationLabel());
        // The value ends in 00, so this expects the trailing zero byte to be dropped.
        assertEquals("MyCard", icc.getApplicationPreferredName());
        assertEquals(PinStatement.PIN_VERIFIED, icc.getPinStatement());
    }
}
