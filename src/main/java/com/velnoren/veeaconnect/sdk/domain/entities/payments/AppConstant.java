/*
 * Groups payment constants into nested holder classes by topic: gateway and transaction results,
 * verification and read modes, transaction kinds, card networks, device display texts, ports and
 * default values. There are no methods; other classes compare their values against these, as
 * PaymentBundle does with GatewayResp.SUCCESS to produce a TransResp code and CreditCard does by
 * switching on Card codes.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

public class AppConstant {

    /**
     * PaymentBundle treats only SUCCESS (2) as a response that reached the processor; COMMERROR
     * (0) and TIMEOUT (1) both become a network error there.
     */
    public static class GatewayResp {
        public static final int COMMERROR = 0;
        public static final int TIMEOUT = 1;
        public static final int SUCCESS = 2;
    }

    /**
     * Values are not in declaration order: NETWORKERROR is 2, DECLINED_REVSTART 3 and REFERRAL 4,
     * so compare by constant, never by position.
     */
    public static class TransResp {
        public static final int APPROVED = 0;
        public static final int DECLINED = 1;
        public static final int REFERRAL = 4;
        public static final int NETWORKERROR = 2;
        public static final int DECLINED_REVSTART = 3;
    }

    public static class CVMMode {
        public static final int ONLINE = 20;
        public static final int SIGNATURE = 21;
        public static final int OFFLINE = 22;
    }

    public static class AuthModes {
        /**
         * In decimal these are 40 and 41, apart from the CVMMode values 20 to 22.
         */
        public static final int ONLINE = 0x28;
        public static final int OFFLINE = 0x29;
    }

    public static class PayReadFinalType {
        /**
         * In decimal these are 10, 11 and 12.
         */
        public static final int CHIP = 0x0a;
        public static final int FBACK = 0x0b;
        public static final int SWIPED = 0x0c;
    }

    public static class SurchargeFee {
        public static final String ZERO = "D00000000";
    }

    /**
     * No constant has the value 6; DEBIT_BALANCE is 10 in hex form and UNKNOWN sits well apart at
     * 100.
     */
    public static class CommTransType {
        public static final int CREDIT_PURCHASE = 0;
        public static final int CREDIT_REVERSAL = 1;
        public static final int DEBIT_PURCHASE = 2;
        public static final int DEBIT_REVERSAL = 3;
        public static final int EMV_PURCHASE = 4;
        public static final int EMV_REVERSAL = 5;


        public static final int CREDIT_REFUND = 7;
        public static final int CREDIT_REFUND_REVERSAL = 8;
        public static final int DEBIT_REFUND = 9;
        public static final int DEBIT_BALANCE = 0x0a;


        public static final int UNKNOWN = 100;
    }

    public static class Reversal {
        /**
         * Set to one attempt.
         */
        public static final int REVERSAL_MAX_TRY = 1;
    }

    /**
     * Texts with a newline show on two lines of the device display.
     */
    public static class UCubeDisplay {
        public static final String EMV_CARD_READ_ERROR = "EMV CARD READ\nERROR";
        public static final String NFC_CARD_READ_ERROR = "NFC CARD READ\nERROR";
        public static final String VCUBE_TIMED_OUT = "VCUBE TIMED OUT";
        public static final String INTERNAL_ERROR = "INTERNAL SCRIPT\nERROR";
        public static final String ANTISKIMMING_MESSAGE = "MOVE AWAY FROM\nMAGNETIC OBJECTS";
        public static final String USE_CHIP = "PLEASE USE CHIP";
    }

    /**
     * Deprecated; its codes 0 and 1 collide with TransResp values, so the two sets must not be
     * mixed.
     */
    @Deprecated
    public static class TransState {
        // APPROVED
        public static final int PURCHASE_AUTHORIZED = 0;
        // DECLINED
        public static final int PURCHASE_DECLINED = 1;
        // OPERATION SUCCESSFULL
        public static final int REVERSAL_SUCCESS = 2;
        public static final int PURCHASE_FAILED = 3;
        public static final int REVERSAL_FAILED = 4;
        // REFUND OPERATIONS
        public static final int REFUND_AUTHORIZED = 5;
        public static final int REFUND_DECLINED = 6;
        public static final int REFUND_FAILED = 7;
        public static final int PURCHASE_REFERRAL = 8;
        //  NETWORK ERROR
        public static final int NETWORK_ERROR = 9;

        /**
         * Sits outside the 0 to 9 range of the other states.
         */
        public static final int UNKNOWN = -1;
    }

    /**
     * Codes run from VISA 0 to PAYPAL 8 with UNKNOWN -1; CreditCard.getPrintableNetworkName names
     * only codes 0 to 6.
     */
    public static class Card {
        public static final int UNKNOWN = -1;
        public static final int VISA = 0;
        public static final int MASTER = 1;
        public static final int DISCOVER = 2;
        public static final int AMEX = 3;
        public static final int JCB = 4;
        public static final int DINERS = 5;
        public static final int MAESTRO = 6;
        public static final int UNIONPAY = 7;
        public static final int PAYPAL = 8;
    }

    public static class EmvParams {
        public static final boolean EMV_ON = true;
        public static final int EMV_TAG_BEGIN_INDEX = 10;
    }

    public static class Gateway {
        /**
         * DEF_PORT has the same value as VANTIV_TEST_PORT, 15300.
         */
        public static final int DEF_PORT = 15300;
        public static final int VANTIV_TEST_PORT = 15300;
        public static final int VIABLE_KIT_PORT = 15400;
        public static final int VANTIV_PROD_PORT = 15800;
    }

    public static class DialogActions {
        public static final int DONE = 100;
        public static final int CANCEL = 200;
    }

    public static class IESWebSocketIP {
        public static final String LOCAL = "10.0.14.122:8080";
        public static final String MIAMI = "devserver.example:17063";
    }

    public static class TMS {
        public static final String REGLINK = "http://dev.youtransactor.com:8088/MDM/jaxrs/";
        public static final String REGLINKAUTH = "https://dev.youtransactor.com/MDM/jaxrs/";
    }

    public static class DefTerminal {
        public static final String TERMINAL_ID = "000700";
    }

    public static class DefaultPinData {
        public static final String DEFAULT_PIN_DATA = "MAXB00";
    }
}
