/*
 * Static helpers for a payment SDK, grouped into nested holder classes that cannot be instantiated
 * and share no state. PaymentData maps a card number to a brand constant by checking its first
 * one, two, four and then six digits, stopping at the first match. PaymentParser reads gateway
 * response text made of "key=value;" pairs: it pulls single fields out by key, fills an
 * ISOTransactionInfo from every R-keyed pair, and extracts the R51 value that getEmvResponseData
 * and hasChipDeclined then strip and inspect. It also writes key=value request strings and builds
 * reference numbers from the clock. Time and StringConv turn clock readings and amounts into
 * fixed-width strings, cent values and USD text.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionProcessingCode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.AddPOS;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.AddReqData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.AdditionalAmount;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.AdditionalRespData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.AuthCode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ExpirationDate;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.IntegratedCircuitData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.LocalDate;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.LocalTime;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.MerchantId;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.NetworkSpecificInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ResponseCode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.RetrievalRefNum;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.RevReasonCode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.SettlementDate;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.SysTraceAuditNum;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TerminalId;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TransactionDependentData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TransmissionTimeDate;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.VantivTransactionData;
import com.velnoren.veeaconnect.sdk.domain.helpers.EmvDataParser;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaymentCurrencyFormatter;
import com.velnoren.veeaconnect.sdk.domain.helpers.RoundingHelper;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;
import org.threeten.bp.LocalDateTime;

public final class Util {

    public static final double FLOATING_POINT_EQUALITY_DELTA = 0.0000001d;
    public static final int SECOND_IN_MILLISECONDS = 1000;

    /**
     * Throwing here blocks instantiation even through reflection, since every member of the class
     * is static.
     */
    private Util() {
        throw new AssertionError();
    }

    /**
     * Prefixes the date data with the two-digit current year.
     *
     * @param date date to convert
     * @return converted date
     */
    public static String getReversalDateKICCFormat(LocalDate date) {
        String dateString = date.getData();
        LocalDateTime curLocalDateTime = LocalDateTime.now();

        int year = curLocalDateTime.getYear();
        // year % 100 keeps the last two digits and %02d zero-pads them, so a year ending in 05
        // gives "05" rather than "5". The date's raw data is appended unchanged after that prefix.
        String yearFormat = String.format(Locale.US, "%02d", year % 100);


        return yearFormat + dateString;
    }


    public static long getCurrentTimeAsSeconds() {
        // Integer division truncates, so 1,999 ms past a whole second still counts as that second.
        return Calendar.getInstance().getTimeInMillis() / SECOND_IN_MILLISECONDS;
    }

    public final static class PaymentData {
        private PaymentData() {
        }

        /**
         * Determines the card brand from the leading BIN digits.
         */
        public static int getCardTypeFrom(String data) {
            // Checks run from shortest prefix to longest, and the first match wins. A leading '4'
            // never reaches the other tables, and "36" returns DINERS before any four-digit check. Once
            // the first-digit and two-digit checks fail, data needs at least 6 digits, or
            // substring throws. Non-digit input makes parseInt throw.
            int cardBrand = data.charAt(0) == '4' ? AppConstant.Card.VISA : AppConstant.Card.UNKNOWN;

            if (cardBrand == AppConstant.Card.UNKNOWN) {
                // Reached for any first digit other than '4'. For example, "378282..." gives "37",
                // which is AMEX, and the longer lookups are skipped.
                cardBrand = getBrandFirstTwoDigits(data.substring(0, 2));
            }
            if (cardBrand == AppConstant.Card.UNKNOWN) {
                // Covers prefixes the two-digit table leaves open, such as "2500" (MASTER) or
                // "3530" (JCB). A prefix like "6011" matches nothing here and falls through to the
                // six-digit lookup.
                cardBrand = getBrandFirstFourDigits(data.substring(0, 4));
            }
            if (cardBrand == AppConstant.Card.UNKNOWN) {
                // Only six digits decide the remaining 6011xx, 622xxx and 6506xx-6599xx prefixes.
                // For example, "622200" misses the four-digit tables ("6222") and lands in the
                // UNIONPAY range here.
                cardBrand = getBrandFirstSixDigits(data.substring(0, 6));
            }
            Log.d("CARD BRAND", String.valueOf(cardBrand));
            return cardBrand;
        }

        private static int getBrandFirstSixDigits(String binNumber) {
            Integer binNum;
            switch (binNumber) {
                // These exact matches must come before the ranges. The ranges skip 650600 and
                // 650610, so those two values yield PAYPAL rather than DISCOVER. Gaps such as 601104
                // or 601150-601173 fall through to UNKNOWN.
                case "601174":
                    return AppConstant.Card.DISCOVER;
                case "650600":
                case "650610":
                    return AppConstant.Card.PAYPAL;
            }
            // Parsing happens only after the switch, so the string cases match exactly. Non-digit
            // text throws NumberFormatException at this point.
            binNum = Integer.parseInt(binNumber);
            if (binNum >= 601100 && binNum <= 601103
                    || binNum >= 601105 && binNum <= 601109
                    || binNum >= 601120 && binNum <= 601149
                    || binNum >= 601177 && binNum <= 601179
                    || binNum >= 601186 && binNum <= 601199
                    || binNum >= 650601 && binNum <= 650609
                    || binNum >= 650611 && binNum <= 659999) {
                return AppConstant.Card.DISCOVER;
            }
            // This range covers the 6221-6229 prefixes, which lie outside the four-digit UNIONPAY
            // ranges 6240-6269 and 6282-6288.
            if (binNum >= 622126 && binNum <= 622925) {
                return AppConstant.Card.UNIONPAY;
            }
            return AppConstant.Card.UNKNOWN;
        }

        /**
         * Exact Maestro and DINERS prefixes are matched as strings before the numeric ranges. The
         * range checks do not overlap one another, so their order does not change the result.
         */
        private static int getBrandFirstFourDigits(String binNumber) {
            int binNumDecimal;
            switch (binNumber) {
                case "5018":
                case "5020":
                case "5038":
                case "6304":
                case "6759":
                case "6761":
                case "6762":
                case "6763":
                case "6799":
                    return AppConstant.Card.MAESTRO;
                // This exact match is checked before the 3000-3059 range. Four-digit prefixes
                // 6440-6505 return DISCOVER here, so only 6506 and higher reach the six-digit table.
                case "3095":
                    return AppConstant.Card.DINERS;
            }
            binNumDecimal = Integer.parseInt(binNumber);
            // These MASTER prefixes cannot be expressed with two digits. Prefixes 5100-5599 never
            // get here, because "51"-"55" already matched in the two-digit table.
            if (binNumDecimal >= 2221 && binNumDecimal <= 2720) {
                return AppConstant.Card.MASTER;
            }
            if (binNumDecimal >= 3000 && binNumDecimal <= 3059) {
                return AppConstant.Card.DINERS;
            }
            // Prefixes 3500-3527 are not JCB here. They go on to the six-digit table, which
            // returns UNKNOWN for them.
            if (binNumDecimal >= 3528 && binNumDecimal <= 3589) {
                return AppConstant.Card.JCB;
            }
            if (binNumDecimal >= 6240 && binNumDecimal <= 6269 || binNumDecimal >= 6282 && binNumDecimal <= 6288) {
                return AppConstant.Card.UNIONPAY;
            }
            if (binNumDecimal >= 6440 && binNumDecimal <= 6505) {
                return AppConstant.Card.DISCOVER;
            }
            return AppConstant.Card.UNKNOWN;
        }

        /**
         * Only the pairs 34/37, 36/38/39 and 51-55 are recognized. Every other pair, including
         * "30" and "35", is UNKNOWN, which leaves the decision to the four-digit table.
         */
        private static int getBrandFirstTwoDigits(String binData) {
            int cardBrand = AppConstant.Card.UNKNOWN;

            switch (binData) {
                case "34":
                case "37":
                    cardBrand = AppConstant.Card.AMEX;
                    break;
                case "36":
                case "38":
                case "39":
                    cardBrand = AppConstant.Card.DINERS;
                    break;
                case "51":
                case "52":
                case "53":
                case "54":
                case "55":
                    cardBrand = AppConstant.Card.MASTER;
                    break;
            }
            return cardBrand;
        }

    }

    public static class PaymentParser {

        private static final String TAG = "PaymentParser";
        /**
         * Tag that findCardSeqDataTag looks up in the parsed TLV map.
         */
        private static final String CARDSEQTAG = "5F34";

        private PaymentParser() {
        }


        /**
         * Retrieves transaction processing code that is equals to passed
         * String, gets the value to compare transaction type
         *
         * @param processingCode processing code string
         * @return matching processing code, or null if none matches
         */
        public static TransactionProcessingCode toProcessingCode(String processingCode) {
            // A null code yields null rather than throwing, which is the same result as a code
            // with no match.
            if (processingCode == null) {
                return null;
            }
            // Values are scanned in declaration order and the first match is returned. The input
            // is trimmed and compared ignoring case, so " ab " matches a code whose string value
            // is "AB".
            for (TransactionProcessingCode code : TransactionProcessingCode.values()) {
                if (processingCode.trim().equalsIgnoreCase(code.getStringVal())) {
                    return code;
                }
            }
            return null;
        }


        /**
         * Returns an empty map when the R51 value is missing or empty. Otherwise it removes every
         * "$19454D" marker, drops the first four remaining characters, prepends "8A02" and passes
         * the string to EmvDataParser, whose map replaces the empty one.
         */
        public static Map<String, String> getEmvResponseData(String res) {
            Map<String, String> response = new ConcurrentHashMap<>(4);
            res = extractEMVResponse(res);

            if (!StringUtils.isEmpty(res)) {
                res = res.replace("$19454D", "");
                // After the markers are removed, at least four characters must remain, or
                // substring throws. hasChipDeclined drops the same four characters, so both
                // methods see the same leading data.
                res = res.substring(4, res.length());
                res = "8A02" + res;
                response = EmvDataParser.parseString(res);
            }
            return response;
        }

        /**
         * Checks the issuer response code in the EMV response data.
         *
         * @return true if declined
         * @throws UnsupportedEncodingException if the response code cannot be decoded as UTF-8
         */
        public static boolean hasChipDeclined(String resData) throws UnsupportedEncodingException {
            // extractEMVResponse throws if resData contains no "R51". An R51 with an empty value
            // gives null, and the method then reports approval.
            String res = extractEMVResponse(resData);

            if (res != null && !res.isEmpty()) {
                res = res.replace("$19454D", "");
                res = res.substring(4, res.length());

                // After the same stripping as getEmvResponseData, the first four hex characters
                // encode two ASCII characters. Only "00" counts as approved: "3030" decodes to
                // "00", while "3035" decodes to "05", which is a decline.
                String responseCode = res.substring(0, 4);
                try {
                    byte[] bytes = Hex.decodeHex(responseCode.toCharArray());
                    String asciiRes = new String(bytes, "UTF-8");

                    if (!"00".equals(asciiRes)) {
                        Log.d("EMV RC", "Declined by issuer");
                        return true;
                    }
                } catch (DecoderException decoderException) {
                    Log.e(decoderException);
                }
            }

            Log.d("EMV RC", "Approved by issuer");
            return false;
        }


        /**
         * The text after the first "R51" must exist, or indexing gatewayCode[1] throws. The value
         * runs from the first '=' to the first ';' in that segment, and "R51=;", with the two
         * delimiters adjacent, gives null.
         */
        public static String extractEMVResponse(String res) {
            String[] gatewayCode = res.split("R51");

            int startIndex = gatewayCode[1].indexOf('=');
            int endIndex = gatewayCode[1].indexOf(';');
            if (endIndex - startIndex == 1) {
                Log.d("Gateway network code error", "no  code is available");
                return null;
            }

            return gatewayCode[1].substring(startIndex + 1, endIndex);

        }


        /**
         * Checks the CVM results tag (9F34).
         *
         * @param emvData tlv data
         * @return true if cvm should be offline
         */
        public static boolean isOffline(String emvData) {
            String CVMRESULTS = "9F34";
            // The first EMV_TAG_BEGIN_INDEX characters are skipped before TLV parsing, the same as
            // in findCardSeqDataTag.
            String modifiedEmvData = emvData.substring(AppConstant.EmvParams.EMV_TAG_BEGIN_INDEX, emvData.length());
            Map<String, String> tlvMap = EmvDataParser.parseString(modifiedEmvData);
            String data = tlvMap.get(CVMRESULTS);

            if (data != null && !data.isEmpty()) {
                char mode = data.charAt(1);  // second hex digit of the CVM code
                Log.d("CVM RESULTS: ", data);

                // Only second hex digits 1, 3, 4 and 5 count as offline. For example, a 9F34 value
                // "410302" yields '1' and returns true, while "1E0300" yields 'E' and returns
                // false.
                return mode == '1' || mode == '3' || mode == '4' || mode == '5';

            } else {
                // A missing or empty 9F34 tag throws instead of returning a default.
                throw new IllegalArgumentException();
            }
           
        }


        public static boolean isProcessorApproved(ProcessorStatus processorStatus) {
            // The whole string must equal "Approve" ignoring case, so "APPROVE" passes and
            // "Approved" does not. A null status throws on the call.
            return processorStatus.getStatus().equalsIgnoreCase("Approve");
        }


        /**
         * Only the segment after the first '|' is read, so the input must contain a '|' or
         * indexing throws. That segment is split on ';', and each piece is then split on '='.
         */
        public static ISOTransactionInfo parseResponseToISO(String res) {
            ISOTransactionInfo iso = new ISOTransactionInfo();
            String[] splitResponse = res.split("\\|");
            String[] keyvals = splitResponse[1].split(";");

            String[] keys;
            String key;
            String val;

            for (String keyval : keyvals) {
                keys = keyval.split("=");

                // A piece that does not split into exactly two parts is skipped without a log.
                // This covers "R31=" (split drops the trailing empty part) and any value that
                // itself contains '='.
                if (keys.length != 2)
                    continue;

                key = keys[0];
                val = keys[1];

                // A key containing 'R' anywhere goes on to populateISO. Keys without an 'R', such
                // as the S-prefixed ones, are ignored.
                if (key.contains("R"))
                    populateISO(iso, key, val);
            }

            return iso;
        }


        public static String generateRetrievalRefNumberHeader() {
            LocalDateTime curLocalDateTime = LocalDateTime.now();
            int year = curLocalDateTime.getYear();
            int lastdigYear = year % 10; // last digit of year
            int day = curLocalDateTime.getDayOfYear();

            // Last digit of the year followed by the zero-padded day of year, always four
            // characters. For example, a year ending in 7 on day 45 gives "7045".
            return String.format(Locale.US, "%d%03d", lastdigYear, day);
        }


        public static String generateRetrievalRefNumberNextVal() {
            Calendar calendar = Calendar.getInstance();
            int hr = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            int sec = calendar.get(Calendar.SECOND);
            // Seconds since local midnight, from 0 to 86399, padded to eight digits: 13:05:09
            // gives 47109 and "00047109". Two calls within the same second return the same value.
            int uniqueVal = (hr * 3600) + (min * 60) + sec;

            return String.format(Locale.US, "%08d", uniqueVal);
        }

        /**
         * Each recognized key wraps the raw value in its field type and sets it on iso, so a
         * repeated key overwrites the earlier value. R49, R50 and every key outside R31-R48 and
         * R51 only produce a debug log.
         */
        public static void populateISO(ISOTransactionInfo iso, String key, String val) {
            switch (key) {
                case "R31":
                    TransmissionTimeDate transmissionTimeDate = new TransmissionTimeDate(val);
                    iso.setTransmissionTimeDate(transmissionTimeDate);
                    break;

                // Sys trace audit number
                case "R32":
                    SysTraceAuditNum sysTraceAuditNum = new SysTraceAuditNum(val);
                    iso.setSysTraceAuditNum(sysTraceAuditNum);
                    break;

                case "R33":
                    LocalTime localTime = new LocalTime(val);
                    iso.setLocalTime(localTime);
                    break;

                case "R34":
                    LocalDate localDate = new LocalDate(val);
                    iso.setLocalDate(localDate);
                    break;

                case "R35":
                    ExpirationDate expirationDate = new ExpirationDate(val);
                    iso.setExpirationDate(expirationDate);
                    break;

                case "R36":
                    SettlementDate settlementDate = new SettlementDate(val);
                    iso.setSettlementDate(settlementDate);
                    break;

                case "R37":
                    AuthCode authCode = new AuthCode(val);
                    iso.setAuthCode(authCode);
                    break;

                case "R38":
                    ResponseCode responseCode = new ResponseCode(val);
                    iso.setResponseCode(responseCode);
                    break;

                case "R39":
                    TerminalId terminalId = new TerminalId(val);
                    iso.setTerminalId(terminalId);
                    break;

                case "R40":
                    MerchantId merchantId = new MerchantId(val);
                    iso.setMerchantId(merchantId);
                    break;

                case "R41":
                    AdditionalRespData additionalRespData = new AdditionalRespData(val);
                    iso.setAdditionalRespData(additionalRespData);
                    break;

                case "R42":
                    AdditionalAmount additionalAmount = new AdditionalAmount(val);
                    iso.setAddAmount(additionalAmount);
                    break;


                case "R43":
                    AddPOS addPOS = new AddPOS(val);
                    iso.setAddPOS(addPOS);
                    break;


                case "R44":
                    NetworkSpecificInfo networkSpecificInfo = new NetworkSpecificInfo(val);
                    iso.setNetworkSpecificInfo(networkSpecificInfo);
                    break;
                case "R45":
                    VantivTransactionData vantivTransactionData = new VantivTransactionData(val);
                    iso.setVantivTransactionData(vantivTransactionData);
                    break;
                case "R46":
                    RevReasonCode revReasonCode = new RevReasonCode(val);
                    iso.setRevReasonCode(revReasonCode);
                    break;
                case "R47":
                    AddReqData addReqData = new AddReqData(val);
                    iso.setAddReqData(addReqData);
                    break;
                case "R48":
                    TransactionDependentData transDepData =
                            new TransactionDependentData(val);
                    iso.setTransactionDependentData(transDepData);
                    break;

                case "R51":
                    IntegratedCircuitData integratedCircuitData =
                            new IntegratedCircuitData(val);

                    // The raw R51 value is stored whole here, without the marker and prefix
                    // stripping that getEmvResponseData performs.
                    iso.setIntegratedCircuitData(integratedCircuitData);
                    break;

                default:
                    Log.d("Unhandled key " + key + " with value " + val);
                    break;

            }

        }

        public static String getGatewayNetworkSuccess(String res) {
            return getField(res, "R07", "gateway network code error", "no  code is available");
        }

        public static String getMaskedCardNumber(String res) {
            return getField(res, "R26", "response code error", "no code is available");
        }

        public static String getTime(String res) {
            return getField(res, "R33", "response code error", "no code is available");
        }

        /**
         * res is split on the key text itself, and the value runs from the first '=' to the first
         * ';' after the key's first occurrence: "R07=00;R08=1;" gives "00". The result is null
         * when the key is absent or the value is empty. A missing ';', or a ';' before the '=',
         * also makes the gap smaller than 2 and yields null.
         */
        private static String getField(String res, String code, String logTag, String logMessage) {
            String[] gatewayCode = res.split(code);

            int positiveSplitSize = 2;
            if (gatewayCode.length < positiveSplitSize) {
                Log.d(TAG, "No " + code + " code available");
                return null;
            }
            int startIndex = gatewayCode[1].indexOf('=');
            int endIndex = gatewayCode[1].indexOf(';');
            int minimalValueSize = 2;
            if (endIndex - startIndex < minimalValueSize) {
                Log.d(logTag, logMessage);
                return null;
            }
            return gatewayCode[1].substring(startIndex + 1, endIndex);
        }


        public static String buildISOtoDummyString() {
            // Positional specifiers tie each slot to an argument index, so the arguments below are
            // ordered by index rather than by S-field order. For example, S34 takes argument 1,
            // S05 takes argument 6 (tid) and S41 takes argument 14.
            String templateDaniel = "S01=EX;S02=%9$s;S03= ;S04=40;S05=%6$s;S06=%8$s;S08=A;S09=%7$s;S11=00;S12=196;S19=N;S26=MAXB;S32=0200;S33=%12$s;S34=%1$s;S35=%2$s;S36=%3$s;S37=%4$s;S40=5945;S41=%14$s;S42=001;S43=00;S45=1042000314;S46=%5$s;S49=   Y04B36500037;S50=%11$s;S51=12, MAIN ST            ANYTOWN      NYUS;S52=840;S55=M05 0P00O457200000000001001000000000;S57=%10$s;S61=%13$s;";

            String s41 = "9020";
            String s61 = "ADYAXYCL1DSYRBYSVY";
            String s33 = "003000";
            String s50 = "024915611      ";
            String s57 = "   100026030110";
            String s02 = "D1";
            String tid = "000700";

            TransmissionTimeDate s34 = new TransmissionTimeDate();
            s34.setCurrentDateAndTime();

            // The transmission time is set on s34 before s34 is passed to this constructor.
            SysTraceAuditNum s35 = new SysTraceAuditNum(s34);
            LocalTime s36 = new LocalTime();
            s36.setTime();

            LocalDate s37 = new LocalDate();
            s37.setDate();


            RetrievalRefNum s46 = new RetrievalRefNum();
            s46.setData("728400000022");

            String s06 = "M";
            String s09 = "MAXB0300480B22270000F15CAD8800007FaahCvvPtL83g7lm/GzGnBhoEDX4JMJNv4iLeXTI8uonjHvCr9zt+JcvZR6Zs/+GO";

            return String.format(templateDaniel, s34.getData(), s35.getData(),
                    s36.getData(), s37.getData(), s46.getData(), tid, s09,
                    s06, s02, s57, s50, s33, s61, s41);
        }


        /**
         * Entries are written as "key=value;" in the map's iteration order. A null value becomes a
         * single space ("key= ;"), like the empty S03 slot in the fixed request above. An empty
         * map gives "".
         */
        public static String buildISOtoString(Map<String, String> map) {
            StringBuilder stringBuilder = new StringBuilder("");
            for (Map.Entry<String, String> mapEntry : map.entrySet()) {
                if (mapEntry.getValue() == null) {
                    stringBuilder.append(mapEntry.getKey()).append("= ;");
                } else {
                    stringBuilder.append(mapEntry.getKey())
                            .append('=')
                            .append(mapEntry.getValue())
                            .append(';');
                }
            }
            return stringBuilder.toString();

        }


        /**
         * finds card seq tag and returns string of its hex data
         *
         * @param emvData tlv data
         * @return 5f34 data
         */
        public static String findCardSeqDataTag(String emvData) {

            // Skips the same EMV_TAG_BEGIN_INDEX prefix as isOffline. Map.get gives null when the
            // 5F34 tag is missing.
            String modifiedEmvData = emvData.substring(AppConstant.EmvParams.EMV_TAG_BEGIN_INDEX, emvData.length());
            Map<String, String> tlvMap = EmvDataParser.parseString(modifiedEmvData);
            return tlvMap.get(CARDSEQTAG);
        }

    }

    public static class Time {

        public static final int TIME_CONSTANT_RAISED_TO_SEVEN = 10_000_000; // 10 raised to power 7

        private Time() {
        }

        public static String getUniqueTransactionNumber() {
            org.threeten.bp.LocalTime now = org.threeten.bp.LocalTime.now();
            // Minute, second and hundredths of a second, each two digits: 12 min 34 s and
            // 560,000,000 ns give 56 hundredths and "123456". The hour is left out, so the same
            // value recurs every hour.
            return String.format(Locale.US, "%02d%02d%02d",
                    now.getMinute(),
                    now.getSecond(),
                    now.getNano() / TIME_CONSTANT_RAISED_TO_SEVEN);

        }

    }

    public static class StringConv {
        private StringConv() {
        }

        /**
         * A value with a decimal point is taken as whole currency units, and one without as cents:
         * "12.5" and "1250" both reach roundCurrency as 12.5. Null or empty input gives 0, and
         * non-numeric text throws NumberFormatException.
         */
        public static Double convertFromYouTransactorMagic(String amount) {
            if (amount != null && !amount.isEmpty()) {

                if (amount.contains(".")) {
                    return RoundingHelper.roundCurrency(Double.valueOf(amount));

                } else {

                    return RoundingHelper.roundCurrency(Double.valueOf(amount) / 100);
                }
            }
            return 0d;
        }

        /**
         * Converts Double to VCube string
         *
         * @param value double to be formatted.
         * @return String representation
         */
        public static String toVCubeReadable(Double value) {
            // Multiplying by 100 turns units into cents. The product is rounded before the cast
            // because the cast to long drops any fraction toward zero. A null value throws on
            // unboxing.
            return String.valueOf((long) RoundingHelper.roundCurrency(value * 100));
        }

        public static String padSpacesOnRight(String data, int maxLen) {
            // Left-justifies data in a field of maxLen characters: "ab" with 5 gives "ab   ".
            // Longer text is not cut, and null prints as "null". maxLen must be at least 1, or the
            // format string is invalid.
            return String.format("%-" + maxLen + "s", data);
        }


        /**
         * Converts double to string representation
         * that payment platform could parse correctly
         *
         * @param value double to be formatted.
         * @return String representation
         */
        public static String toGatewayReadable(Double value) {
            // Units become cents in the same way as in toVCubeReadable: the product is rounded
            // first, then truncated to long. A null value throws on unboxing.
            return String.valueOf((long) RoundingHelper.roundCurrency(value * 100));
        }

        /**
         * Format raw amount string to amount double.
         * Raw amount string requires dividing by 100 to
         * make a dollar value
         *
         * @param amount the amount string to be formatted
         * @return the double
         */
        public static Double convertRawStringAmountToDouble(String amount) {
            if (amount != null && !amount.isEmpty()) {

                // The text is always treated as cents, so "1999" gives 19.99 before rounding. A
                // decimal point is not handled specially, so "12.5" gives 0.125 before rounding.
                return RoundingHelper.roundCurrency(Double.valueOf(amount) / 100);
            }
            return 0d;
        }

        /**
         * Converts the String amount representation into more pretty currency form
         * Raw string values require dividing by 100
         * to make a dollar value
         *
         * @param rawAmount raw amount string
         * @return formatted USD amount
         */
        public static String convertRawStringToPrettyString(String rawAmount) {
            // rawAmount must not be null. Empty text formats as a zero USD amount. Other text is
            // divided by 100 without roundCurrency, so "250" formats 2.5.
            if (rawAmount.isEmpty()) {
                return PaymentCurrencyFormatter.amountToString(PaymentCurrency.USD, 0d);
            }
            return PaymentCurrencyFormatter.amountToString(PaymentCurrency.USD,
                    Double.valueOf(rawAmount) / 100);
        }


        public static String convertAmountToString(Double amount) {
            return PaymentCurrencyFormatter.amountToString(PaymentCurrency.USD, amount);
        }

        public static String convertValueToPercentage(Double percentage) {
            // The percent format multiplies by 100 and always shows three decimals in the default
            // locale, so 0.0725 becomes "7.250%" under a US locale.
            NumberFormat numberFormat = NumberFormat.getPercentInstance();
            numberFormat.setMinimumFractionDigits(3);
            numberFormat.setMaximumFractionDigits(3);
            return numberFormat.format(percentage);
        }

    }


}
