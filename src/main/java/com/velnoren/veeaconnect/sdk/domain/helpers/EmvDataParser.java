package com.velnoren.veeaconnect.sdk.domain.helpers;

import com.velnoren.veeaconnect.sdk.domain.entities.card.CardholderVerificationMode;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * Reads EMV data given as BER-TLV in hex text.
 */
public final class EmvDataParser {

    /**
     * Characters that come before the TLV data in the stored ICC field.
     */
    private static final int EMV_DATA_HEADER_LENGTH = 10;
    private static final int HEX_CHARS_PER_BYTE = 2;
    private static final int TAG_NUMBER_MASK = 0x1F;
    private static final int MORE_BYTES_BIT = 0x80;
    private static final int CVM_CODE_MASK = 0x3F;

    private EmvDataParser() {
        throw new UnsupportedOperationException("No instances.");
    }

    /**
     * Parses one level of TLV elements: a constructed element's value is kept whole, not parsed.
     * Tags are upper-case hex, for example "9F34", and values are the hex text as given. A tag
     * whose low 5 bits are all set goes on in the following bytes while bit 8 is set. A length
     * byte with bit 8 set gives the count of length bytes that follow (0x81: one, 0x82: two).
     * Parsing stops at an element that runs past the end of the data; a repeated tag keeps its
     * last value.
     */
    public static Map<String, String> parseString(String tlvData) {
        Map<String, String> tags = new HashMap<>();
        int index = 0;
        while (index + HEX_CHARS_PER_BYTE <= tlvData.length()) {
            int tagStart = index;
            int tagByte = readByte(tlvData, index);
            index += HEX_CHARS_PER_BYTE;
            if ((tagByte & TAG_NUMBER_MASK) == TAG_NUMBER_MASK) {
                do {
                    if (index + HEX_CHARS_PER_BYTE > tlvData.length()) {
                        return tags;
                    }
                    tagByte = readByte(tlvData, index);
                    index += HEX_CHARS_PER_BYTE;
                } while ((tagByte & MORE_BYTES_BIT) != 0);
            }
            String tag = tlvData.substring(tagStart, index).toUpperCase(Locale.US);

            if (index + HEX_CHARS_PER_BYTE > tlvData.length()) {
                return tags;
            }
            int length = readByte(tlvData, index);
            index += HEX_CHARS_PER_BYTE;
            if ((length & MORE_BYTES_BIT) != 0) {
                int lengthBytes = length & ~MORE_BYTES_BIT;
                if (index + lengthBytes * HEX_CHARS_PER_BYTE > tlvData.length()) {
                    return tags;
                }
                length = 0;
                for (int i = 0; i < lengthBytes; i++) {
                    length = (length << 8) | readByte(tlvData, index);
                    index += HEX_CHARS_PER_BYTE;
                }
            }

            int valueEnd = index + length * HEX_CHARS_PER_BYTE;
            if (valueEnd > tlvData.length()) {
                return tags;
            }
            tags.put(tag, tlvData.substring(index, valueEnd));
            index = valueEnd;
        }
        return tags;
    }

    /**
     * Parses the ICC data as stored in the ISO field, skipping its 10-character header as Util
     * does.
     */
    public static Map<String, String> parseEmvData(String emvData) {
        return parseString(emvData.substring(EMV_DATA_HEADER_LENGTH));
    }

    /**
     * Decodes hex text to characters, one byte each (ISO 8859-1). Null, or text that is not hex,
     * gives null.
     */
    public static String convertHexToString(String hex) {
        if (hex == null) {
            return null;
        }
        try {
            return new String(Hex.decodeHex(hex.toCharArray()), StandardCharsets.ISO_8859_1);
        } catch (DecoderException e) {
            return null;
        }
    }

    /**
     * Drops control characters, for example padding bytes of 0x00. Null gives null.
     */
    public static String filterValidString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder filtered = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (!Character.isISOControl(c)) {
                filtered.append(c);
            }
        }
        return filtered.toString();
    }

    /**
     * Reads the CVM performed from CVM results (tag 9F34): the low 6 bits of the first byte. Null
     * or less than a byte gives null; a code CardholderVerificationMode does not list throws
     * IllegalArgumentException.
     */
    public static CardholderVerificationMode getCardholderVerificationMode(String cvmResults) {
        if (cvmResults == null || cvmResults.length() < HEX_CHARS_PER_BYTE) {
            return null;
        }
        return CardholderVerificationMode.fromIntVal(readByte(cvmResults, 0) & CVM_CODE_MASK);
    }

    private static int readByte(String hex, int index) {
        return Integer.parseInt(hex.substring(index, index + HEX_CHARS_PER_BYTE), 16);
    }
}
