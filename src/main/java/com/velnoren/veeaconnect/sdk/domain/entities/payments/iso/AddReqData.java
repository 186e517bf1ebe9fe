/*
 * Builds field 120 by appending tagged segments to one string, which the no-argument constructor
 * starts as empty. setAddReqData(int) appends a tag group chosen by transaction type, setKSN
 * appends a KS segment and setTerminalIDInfo appends a TM segment. setAddReqData(String) replaces
 * the whole value instead. Each call appends once, so repeating a call duplicates its segment.
 * setTerminalIDInfo does nothing while the value is still empty, so it has to follow another
 * append.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import com.velnoren.veeaconnect.sdk.domain.Log;

/* Additional Request Data (ISO field 120). */
public class AddReqData extends ISOField<String> {

    public static final int CREDIT_PURCHASE = 0;
    public static final int DEBIT_PURCHASE = 1;
    public static final int CREDIT_REVERSAL = 3;
    public static final int DEBIT_REVERSAL = 4;
    public static final int DEBIT_BALANCE = 5;
    public static final int DEBIT_REFUND = 6;
    public static final int CREDIT_REFUND = 7;
    public static final int CREDIT_ADJUSTMENT = 8;

    public AddReqData() {
        setFieldNum("120");
        data = "";

    }

    public AddReqData(String val) {
        setFieldNum("120");
        data = val;
    }

    /**
     * Credit types share the longer group and debit types the shorter one. Type 2, or any other
     * unlisted value, throws before the data changes.
     */
    public void setAddReqData(int type) {
        switch (type) {
            case CREDIT_PURCHASE:
            case CREDIT_REVERSAL:
            case CREDIT_REFUND:
            case CREDIT_ADJUSTMENT:
                data += "ADYAXYCL1DSYRBYSVY";
                break;
            case DEBIT_PURCHASE:
            case DEBIT_REVERSAL:
            case DEBIT_BALANCE:
            case DEBIT_REFUND:
                data += "RBYSVY";
                break;
            default:
                throw new IllegalArgumentException("Unsupported type " + type);
        }
    }

    public void setAddReqData(String data) {
        this.data = data;
    }

    /**
     * The marker value only logs and skips the segment. Any other input must be at least 24
     * characters long, because characters 4 through 23 become the 20-character KSN after the "KS"
     * and "020" prefix.
     */
    public void setKSN(String mPinData) {
        if (mPinData.equals("MAXB00")) {
            Log.d(getClass().getSimpleName(), "PIN cannot be extracted from card. Online mode cannot be " +
                    "supported.");
            return;
        }

        data += "KS"; //KSN tag
        data += "020"; //KSN length
        data += getExtractedKSN(mPinData);
    }

    /**
     * The length is written without padding: "ABC" appends "TM3ABC", while a 12-character id
     * appends "TM12" and then the id.
     */
    public void setTerminalIDInfo(String terminalIDInfo) {
        if (data == null || data.isEmpty()) {
            return;
        }

        data += "TM";
        data += String.valueOf(terminalIDInfo.length());
        data += terminalIDInfo;
    }

    private String getExtractedKSN(String mPinData) {
        final int firstIdx = 4, lastIdx = 4 + 20;
        return mPinData.substring(firstIdx, lastIdx);
    }
}
