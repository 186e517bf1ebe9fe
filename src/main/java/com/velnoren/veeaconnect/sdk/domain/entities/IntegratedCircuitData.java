/*
 * Wraps a raw EMV TLV string from a card and exposes selected tags from it. The constructor parses
 * the string once into a tag-to-value map through EmvDataParser. Each getter then looks up one
 * tag, returning it raw, decoding hex to text, or deriving a PIN statement from the CVM results.
 * Blank input gives an empty map, so every lookup then finds nothing.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

import com.velnoren.veeaconnect.sdk.domain.entities.card.CardholderVerificationMode;
import com.velnoren.veeaconnect.sdk.domain.entities.card.PinStatement;
import com.velnoren.veeaconnect.sdk.domain.helpers.EmvDataParser;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class IntegratedCircuitData implements Serializable {

    /**
     * Map keys used for lookups; they must match exactly the tag strings EmvDataParser puts in the
     * map.
     */
    public static final String EMV_TAG_APPLICATION_ID = "9F06";
    public static final String EMV_TAG_APPLICATION_PREFERRED_NAME = "9F12";
    public static final String EMV_TAG_APPLICATION_LABEL = "50";
    public static final String EMV_TAG_CVM_RESULTS = "9F34";
    public static final String EMV_TAG_CRYPTOGRAM = "9F27";

    /**
     * Original input kept unchanged, including when it is blank.
     */
    private final String tlvStringRepresentation;
    private final Map<String, String> emvTags;

    public IntegratedCircuitData(String emvData) {
        this.tlvStringRepresentation = emvData;

        // isBlank covers null, empty and whitespace-only strings, so parsing is skipped for all
        // three and the map stays empty.
        if (StringUtils.isBlank(emvData)) {
            emvTags = Collections.emptyMap();
        } else {
            emvTags = EmvDataParser.parseEmvData(emvData);
        }
    }

    public String getTlvStringRepresentation() {
        return tlvStringRepresentation;
    }

    public String getApplicationId() {
        // Returns the raw hex value, or null when the tag is absent.
        return emvTags.get(EMV_TAG_APPLICATION_ID);
    }

    public String getApplicationPreferredName() {
        // The hex value is decoded to text and then filtered. A result that is blank after
        // filtering becomes null, so callers test a single absent value rather than empty or
        // whitespace strings.
        String unfilteredPreferredName = EmvDataParser.convertHexToString(emvTags.get(EMV_TAG_APPLICATION_PREFERRED_NAME));
        String preferredName = EmvDataParser.filterValidString(unfilteredPreferredName);
        if (StringUtils.isBlank(preferredName)) {
            return null;
        }
        return preferredName;
    }

    public String getApplicationLabel() {
        // Decoded but not filtered, unlike the preferred name, and blank results are returned as
        // they are.
        return EmvDataParser.convertHexToString(emvTags.get(EMV_TAG_APPLICATION_LABEL));
    }

    public PinStatement getPinStatement() {
        // Two steps: the CVM results tag is turned into a verification mode, which PinStatement
        // then maps to a statement.
        CardholderVerificationMode cvmMode = EmvDataParser
                .getCardholderVerificationMode(emvTags.get(EMV_TAG_CVM_RESULTS));
        return PinStatement.fromCardHolderVerificationResults(cvmMode);
    }

    public String getCryptogram() {
        // Returned as stored hex, without decoding.
        return emvTags.get(EMV_TAG_CRYPTOGRAM);
    }
}
