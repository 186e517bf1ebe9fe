/*
 * Field "0.1" holds the four-digit message type. setMessageType maps each kind constant from 0 to
 * 9 to a code: the purchase, refund and debit balance inquiry kinds give "0200", the three
 * reversal kinds give "0420", and purchase adjustment and EMV offline purchase give "0220". Any
 * other int throws IllegalArgumentException. getAuthType maps back only coarsely, so "0220" and
 * any unlisted code both yield UNKNOWN.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class MessageType extends ISOField<String> {

    public final static int CREDIT_PURCHASE             = 0x0;
    public final static int DEBIT_PURCHASE              = 0x1;
    public final static int CREDIT_REVERSALS            = 0x2;
    public final static int DEBIT_REVERSALS             = 0x3;
    public final static int CREDIT_REFUND               = 0x4;
    public final static int DEBIT_REFUND                = 0x5;
    public final static int CREDIT_PURCHASE_ADJUSTMENT  = 0x6;
    public final static int DEBIT_BALANCE_INQUIRY       = 0x7;
    public final static int CREDIT_PURCHASE_EMV_OFFLINE = 0x8;
    public final static int REVERSALS                   = 0x9;

    /**
     * These result codes start at 100, outside the 0 to 9 kinds, so setMessageType throws if given
     * one of them.
     */
    public final static int AUTH_REQUEST = 100;
    public final static int AUTH_REVERSE = 101;
    public final static int UNKNOWN = 102;

    public void setMessageType(int type) {
        switch (type)
        {
            case CREDIT_PURCHASE:
            case DEBIT_PURCHASE:
            case CREDIT_REFUND:
            case DEBIT_REFUND:
            case DEBIT_BALANCE_INQUIRY:
                data = "0200";
                break;
            case CREDIT_REVERSALS:
            case DEBIT_REVERSALS:
            case REVERSALS:
                data = "0420";
                break;
            case CREDIT_PURCHASE_ADJUSTMENT:
            case CREDIT_PURCHASE_EMV_OFFLINE:
                data = "0220";
                break;
            default:
                throw new IllegalArgumentException("Unsupported type " + type);
        }
    }

    public int getAuthType()
    {
        // Switching on a null String throws NullPointerException, so data must be set before this
        // is called.
        switch (data)
        {
            case "0200":
                return AUTH_REQUEST;
            case "0420":
                return AUTH_REVERSE;
            case "0220":
            default:
                break;
        }

        return UNKNOWN;
    }

    public MessageType() {
        setFieldNum("0.1");
    }
}
