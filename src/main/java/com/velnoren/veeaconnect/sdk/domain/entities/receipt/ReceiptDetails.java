/*
 * Holds the payment facts shown on a receipt: approval and reversal flags, terminal data, amounts,
 * the masked account, card and chip application data, line items, currency and tip. The
 * 32-argument constructor stores each value as given, with no checks or derived values, and the
 * getters return those same references. A Builder can only be created from an existing
 * ReceiptDetails: it copies all fields, lets callers overwrite some, and build passes them back
 * through the constructor in the same positional order. DescriptionOfGoods is the line-item type
 * held in descriptionOfGoods and used by Receipt's demo list.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt;

import com.velnoren.veeaconnect.sdk.domain.entities.CardNetwork;
import com.velnoren.veeaconnect.sdk.domain.entities.ChipIndicator;
import com.velnoren.veeaconnect.sdk.domain.entities.CitconPaymentSubtype;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.card.PinStatement;

import java.io.Serializable;
import java.util.List;

public class ReceiptDetails implements Serializable {

    /**
     * Independent of isReversed; the class accepts any combination of the two flags.
     */
    private final boolean isApprovedTransaction;
    private final String respCode;
    private final String terminalId;
    private final String terminalLocation;
    /**
     * amount, subtotal, salesTax and tip are separate doubles, and no relation between them is
     * enforced. In Receipt.getDemoReceipt they satisfy 10.0 + 0.34 + 3.0 = 13.34, but this class
     * never computes or checks that sum. As binary doubles, values such as 0.34 are stored only
     * approximately.
     */
    private final double amount;
    private final double subtotal;
    /**
     * date and time are free-form strings; the class applies no format and does no parsing.
     */
    private final String date;
    private final String time;
    /**
     * Stored exactly as supplied; this class does no masking of its own.
     */
    private final String maskedAccountNum;
    private final String signatureImageUrl;
    private final String authCode;
    private final CardNetwork cardNetwork;
    private final String authReason;
    private final String refNumber;
    /**
     * The list reference is kept as passed, so later changes the caller makes to the list show
     * through getDescriptionOfGoods, and a Builder copy shares the same list.
     */
    private final List<DescriptionOfGoods> descriptionOfGoods;
    private final String cardholderName;
    private final double salesTax;
    private final String mark;
    private final String traceNumber;
    private final String dateOfCredit;
    private final String reasonForCredit;
    private final String applicationId;
    private final String applicationLabel;
    private final String applicationPreferredName;
    private final ChipIndicator chipIndicator;
    private final PinStatement pinStatement;
    private final String cryptogram;
    private final String rawResponseStringKicc;

    private final boolean isReversed;
    /**
     * May be null; the amounts carry no currency of their own, so readers must pair them with this
     * field.
     */
    private final PaymentCurrency currency;
    /**
     * Package-private rather than private, so code in this package can read tip directly as well
     * as through getTip.
     */
    final double tip;
    /**
     * May be null; the demo receipt passes null here.
     */
    private final CitconPaymentSubtype citconPaymentSubtype;


    /**
     * Parameter position is the only link between arguments and fields. Several neighbouring
     * parameters share a type (amount and subtotal are doubles, most of the rest are Strings), so
     * swapping two of them still compiles and silently mislabels the values. Null is accepted for
     * every reference argument.
     */
    public ReceiptDetails(boolean isApprovedTransaction, String respCode, String terminalId, String terminalLocation, double amount, double subtotal, String date, String time, String maskedAccountNum, String signatureImageUrl, String authCode, CardNetwork cardNetwork, String authReason, String refNumber, List<DescriptionOfGoods> descriptionOfGoods, String cardholderName, double salesTax, String mark, String traceNumber, String dateOfCredit, String reasonForCredit, String applicationId, String applicationLabel, String applicationPreferredName, ChipIndicator chipIndicator, PinStatement pinStatement, String cryptogram, String rawResponseStringKicc, boolean isReversed, PaymentCurrency currency, double tip, CitconPaymentSubtype citconPaymentSubtype) {
        this.isApprovedTransaction = isApprovedTransaction;
        this.respCode = respCode;
        this.terminalId = terminalId;
        this.terminalLocation = terminalLocation;
        this.amount = amount;
        this.subtotal = subtotal;
        this.date = date;
        this.time = time;
        this.maskedAccountNum = maskedAccountNum;
        this.signatureImageUrl = signatureImageUrl;
        this.authCode = authCode;
        this.cardNetwork = cardNetwork;
        this.authReason = authReason;
        this.refNumber = refNumber;
        this.descriptionOfGoods = descriptionOfGoods;
        this.cardholderName = cardholderName;
        this.salesTax = salesTax;
        this.mark = mark;
        this.traceNumber = traceNumber;
        this.dateOfCredit = dateOfCredit;
        this.reasonForCredit = reasonForCredit;
        this.applicationId = applicationId;
        this.applicationLabel = applicationLabel;
        this.applicationPreferredName = applicationPreferredName;
        this.chipIndicator = chipIndicator;
        this.pinStatement = pinStatement;
        this.cryptogram = cryptogram;
        this.rawResponseStringKicc = rawResponseStringKicc;
        this.isReversed = isReversed;
        this.currency = currency;
        this.tip = tip;
        this.citconPaymentSubtype = citconPaymentSubtype;
    }

    public boolean isApprovedTransaction() {
        return isApprovedTransaction;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTerminalLocation() {
        return terminalLocation;
    }

    public double getAmount() {
        return amount;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getMaskedAccountNum() {
        return maskedAccountNum;
    }

    public String getSignatureImageUrl() {
        return signatureImageUrl;
    }

    public String getAuthCode() {
        return authCode;
    }

    public CardNetwork getCardNetwork() {
        return cardNetwork;
    }

    public String getAuthReason() {
        return authReason;
    }

    public String getRefNumber() {
        return refNumber;
    }

    /**
     * Returns the stored list itself, not a copy. It may be null, and for demo receipts it is the
     * fixed-size list from Receipt.
     */
    public List<DescriptionOfGoods> getDescriptionOfGoods() {
        return descriptionOfGoods;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public double getSalesTax() {
        return salesTax;
    }

    public String getMark() {
        return mark;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public String getDateOfCredit() {
        return dateOfCredit;
    }

    public String getReasonForCredit() {
        return reasonForCredit;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public String getApplicationPreferredName() {
        return applicationPreferredName;
    }

    public ChipIndicator getChipIndicator() {
        return chipIndicator;
    }

    public PinStatement getPinStatement() {
        return pinStatement;
    }

    public String getCryptogram() {
        return cryptogram;
    }

    public String getRawResponseStringKicc() {
        return rawResponseStringKicc;
    }

    public boolean isReversed() {
        return isReversed;
    }

    public PaymentCurrency getCurrency() {
        return currency;
    }

    /**
     * There is no separate "no tip" marker, so a tip of zero and an absent tip read the same.
     */
    public double getTip() {
        return tip;
    }

    public CitconPaymentSubtype getCitconPaymentSubtype() {
        return citconPaymentSubtype;
    }


    /**
     * A line item with a description, a quantity and an ammount, each stored as given with no
     * validation, so zero or negative values are accepted. The demo list's ammount values add up
     * to the subtotal only when read as line totals: the third line, with quantity 2, counts 4.34
     * once.
     */
    public static class DescriptionOfGoods implements Serializable {
        private final String itemDescription;
        private final int quantity;
        /**
         * Spelled ammount here and in its getter, so callers must use getAmmount.
         */
        private final double ammount;

        public DescriptionOfGoods(String itemDescription, int quantity, double ammount) {
            this.itemDescription = itemDescription;
            this.quantity = quantity;
            this.ammount = ammount;
        }

        public String getItemDescription() {
            return itemDescription;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getAmmount() {
            return ammount;
        }
    }


    /**
     * Has no no-argument constructor, so every ReceiptDetails.Builder starts from an existing
     * instance. Each setter overwrites one field and returns this for chaining, and the class is
     * not synchronized.
     */
    public static final class Builder {
        private boolean isApprovedTransaction;
        private String respCode;
        private String terminalId;
        private String terminalLocation;
        private double amount;
        private double subtotal;
        private String date;
        private String time;
        private String maskedAccountNum;
        private String signatureImageUrl;
        private String authCode;
        private CardNetwork cardNetwork;
        private String authReason;
        private String refNumber;
        private List<DescriptionOfGoods> descriptionOfGoods;
        private String cardholderName;
        private double salesTax;
        private String mark;
        private String traceNumber;
        private String dateOfCredit;
        private String reasonForCredit;
        private String applicationId;
        private String applicationLabel;
        private String applicationPreferredName;
        private ChipIndicator chipIndicator;
        private PinStatement pinStatement;
        private String cryptogram;
        private String rawResponseStringKicc;
        private boolean isReversed;
        private PaymentCurrency currency;
        private CitconPaymentSubtype citconPaymentSubtype;
        private double tip;


        /**
         * Copies all 32 fields, including the descriptionOfGoods list reference, so the built
         * object shares that list with copy. citconPaymentSubtype is read through its getter,
         * which returns the same field. A null copy throws NullPointerException.
         */
        public Builder(ReceiptDetails copy) {
            this.isApprovedTransaction = copy.isApprovedTransaction;
            this.respCode = copy.respCode;
            this.terminalId = copy.terminalId;
            this.terminalLocation = copy.terminalLocation;
            this.amount = copy.amount;
            this.subtotal = copy.subtotal;
            this.date = copy.date;
            this.time = copy.time;
            this.maskedAccountNum = copy.maskedAccountNum;
            this.signatureImageUrl = copy.signatureImageUrl;
            this.authCode = copy.authCode;
            this.cardNetwork = copy.cardNetwork;
            this.authReason = copy.authReason;
            this.refNumber = copy.refNumber;
            this.descriptionOfGoods = copy.descriptionOfGoods;
            this.cardholderName = copy.cardholderName;
            this.salesTax = copy.salesTax;
            this.mark = copy.mark;
            this.traceNumber = copy.traceNumber;
            this.dateOfCredit = copy.dateOfCredit;
            this.reasonForCredit = copy.reasonForCredit;
            this.applicationId = copy.applicationId;
            this.applicationLabel = copy.applicationLabel;
            this.applicationPreferredName = copy.applicationPreferredName;
            this.chipIndicator = copy.chipIndicator;
            this.pinStatement = copy.pinStatement;
            this.cryptogram = copy.cryptogram;
            this.rawResponseStringKicc = copy.rawResponseStringKicc;
            this.isReversed = copy.isReversed;
            this.currency = copy.currency;
            this.tip = copy.tip;
            this.citconPaymentSubtype = copy.getCitconPaymentSubtype();
        }


        /**
         * Sets approval on its own; respCode and authReason are not updated to match.
         */
        public Builder isApprovedTransaction(boolean val) {
            isApprovedTransaction = val;
            return this;
        }

        public Builder respCode(String val) {
            respCode = val;
            return this;
        }

        public Builder terminalId(String val) {
            terminalId = val;
            return this;
        }

        public Builder terminalLocation(String val) {
            terminalLocation = val;
            return this;
        }

        public Builder amount(double val) {
            amount = val;
            return this;
        }

        public Builder subtotal(double val) {
            subtotal = val;
            return this;
        }

        public Builder date(String val) {
            date = val;
            return this;
        }

        public Builder time(String val) {
            time = val;
            return this;
        }

        public Builder maskedAccountNum(String val) {
            maskedAccountNum = val;
            return this;
        }

        public Builder signatureImageUrl(String val) {
            signatureImageUrl = val;
            return this;
        }

        public Builder authCode(String val) {
            authCode = val;
            return this;
        }

        public Builder cardNetwork(CardNetwork val) {
            cardNetwork = val;
            return this;
        }

        public Builder authReason(String val) {
            authReason = val;
            return this;
        }

        public Builder refNumber(String val) {
            refNumber = val;
            return this;
        }

        /**
         * Stores the list reference without copying it; passing null leaves the built object with
         * no line-item list.
         */
        public Builder descriptionOfGoods(List<DescriptionOfGoods> val) {
            descriptionOfGoods = val;
            return this;
        }

        public Builder cardholderName(String val) {
            cardholderName = val;
            return this;
        }

        public Builder salesTax(double val) {
            salesTax = val;
            return this;
        }

        public Builder mark(String val) {
            mark = val;
            return this;
        }

        public Builder traceNumber(String val) {
            traceNumber = val;
            return this;
        }

        public Builder dateOfCredit(String val) {
            dateOfCredit = val;
            return this;
        }

        public Builder reasonForCredit(String val) {
            reasonForCredit = val;
            return this;
        }

        public Builder applicationId(String val) {
            applicationId = val;
            return this;
        }

        public Builder applicationLabel(String val) {
            applicationLabel = val;
            return this;
        }

        public Builder applicationPreferredName(String val) {
            applicationPreferredName = val;
            return this;
        }

        public Builder chipIndicator(ChipIndicator val) {
            chipIndicator = val;
            return this;
        }

        public Builder pinStatement(PinStatement val) {
            pinStatement = val;
            return this;
        }

        public Builder cryptogram(String val) {
            cryptogram = val;
            return this;
        }

        public Builder rawResponseStringKicc(String val) {
            rawResponseStringKicc = val;
            return this;
        }

        /**
         * Sets only the reversal flag; the amounts are neither changed nor negated.
         */
        public Builder isReversed(boolean val) {
            isReversed = val;
            return this;
        }

        public Builder currency(PaymentCurrency val) {
            currency = val;
            return this;
        }

        public Builder tip(double val) {
            tip = val;
            return this;
        }


        public Builder citconPaymentSubtype(CitconPaymentSubtype value) {
            citconPaymentSubtype = value;
            return this;
        }

        /**
         * Passes the fields in the constructor's order, where tip comes before
         * citconPaymentSubtype even though this Builder declares them the other way round. Each
         * call yields a new object, so one builder can produce several variants.
         */
        public ReceiptDetails build() {
            return new ReceiptDetails(isApprovedTransaction, respCode, terminalId, terminalLocation, amount, subtotal, date, time, maskedAccountNum, signatureImageUrl, authCode, cardNetwork, authReason, refNumber, descriptionOfGoods, cardholderName, salesTax, mark, traceNumber, dateOfCredit, reasonForCredit, applicationId, applicationLabel, applicationPreferredName, chipIndicator, pinStatement, cryptogram, rawResponseStringKicc, isReversed, currency, tip, citconPaymentSubtype);
        }
    }
}
