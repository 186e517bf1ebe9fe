/*
 * Carries the per-transaction figures and card data shown on a receipt: approval and reversal
 * flags, terminal and reference strings, amounts, item lines, card network and chip fields, and
 * currency. Every field is set once by a 31-argument constructor and afterwards only read through
 * getters. Because that constructor is long and positional, the nested Builder gives a way to
 * derive a variant: it copies every field of an existing instance, lets setters overwrite some of
 * them, and build() calls the same constructor. Nothing here validates, parses or derives a value;
 * each is stored and returned exactly as given.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt;

import com.velnoren.veeaconnect.sdk.domain.entities.CardNetwork;
import com.velnoren.veeaconnect.sdk.domain.entities.ChipIndicator;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.card.PinStatement;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs the runtime value of every non-transient field to be serializable too.
 * That is why the nested item class implements Serializable, and it means the list passed in must
 * also be a serializable implementation.
 */
public class ReceiptDetails implements Serializable {

    private final boolean isApprovedTransaction;
    private final String respCode;
    private final String terminalId;
    private final String terminalLocation;
    /**
     * amount, subtotal, salesTax and tip are independent doubles. The constructor neither computes
     * amount from the others nor checks that they agree, so callers must supply a consistent set.
     */
    private final double amount;
    private final double subtotal;
    /**
     * date and time are kept as raw strings and never parsed, so their format is whatever the
     * producer supplied, and no validity or ordering check happens here.
     */
    private final String date;
    private final String time;
    private final String maskedAccountNum;
    private final String signatureImageUrl;
    private final String authCode;
    private final CardNetwork cardNetwork;
    private final String authReason;
    private final String refNumber;
    /**
     * Holds the caller's list reference itself. No copy is made, so later changes to that list
     * show through getDescriptionOfGoods and through any Builder copy.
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

    /**
     * chipIndicator, pinStatement and cryptogram are stored independently; nothing ties a pin
     * statement or a cryptogram to a particular chip indicator value.
     */
    private final ChipIndicator chipIndicator;
    private final PinStatement pinStatement;
    private final String cryptogram;
    private final String rawResponseStringKicc;
    /**
     * isReversed and isApprovedTransaction are separate flags, and any combination of the two can
     * be stored.
     */
    private final boolean isReversed;
    /**
     * The double amounts carry no currency of their own; within this class, this field is where
     * the currency of amount, subtotal, salesTax and tip is recorded.
     */
    private final PaymentCurrency currency;
    final double tip;

    /**
     * One item line on the receipt: a description, an int quantity and a double amount, all final.
     * It implements Serializable so that a ReceiptDetails holding a list of these can be
     * serialized. Nothing here relates quantity to amount, so whether the amount is per unit or
     * per line is left to whoever fills it in.
     */
    public static class DescriptionOfGoods implements Serializable {
        private final String itemDescription;
        private final int quantity;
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
     * Assigns each of the 31 arguments straight to its field. Many neighbouring parameters share a
     * type, such as amount and subtotal (both double) or the run of Strings from mark to
     * applicationPreferredName. Swapping two of them still compiles and silently stores the values
     * in the wrong fields, so use the Builder when only some values differ.
     */
    public ReceiptDetails(boolean isApprovedTransaction,
                          String respCode,
                          String terminalId,
                          String terminalLocation,
                          double amount,
                          double subtotal,
                          String date,
                          String time,
                          String maskedAccountNum,
                          String signatureImageUrl,
                          String authCode,
                          CardNetwork cardNetwork,
                          String authReason,
                          String refNumber,
                          List<DescriptionOfGoods> descriptionOfGoods,
                          String cardholderName,
                          double salesTax,
                          String mark,
                          String traceNumber,
                          String dateOfCredit,
                          String reasonForCredit,
                          String applicationId,
                          String applicationLabel,
                          String applicationPreferredName,
                          ChipIndicator chipIndicator,
                          PinStatement pinStatement,
                          String cryptogram,
                          String rawResponseStringKicc, boolean isReversed,
                          PaymentCurrency currency, double tip) {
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
     * Returns the stored list reference, so a caller that modifies it changes what this instance
     * reports.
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

    public double getTip() {
        return tip;
    }

    /**
     * Offers only a copy constructor, so a Builder always starts from an existing ReceiptDetails
     * and has no empty starting state. For example, new Builder(d).isReversed(true).tip(2).build()
     * gives a new instance that matches d in every field except those two, while d itself is
     * unchanged because its fields are final.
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
        private double tip;

        /**
         * Copies all 31 fields in the constructor's order. Reading private fields such as
         * details.respCode works because the Builder is nested inside ReceiptDetails.
         */
        public Builder(ReceiptDetails details) {
            this.isApprovedTransaction = details.isApprovedTransaction;
            this.respCode = details.respCode;
            this.terminalId = details.terminalId;
            this.terminalLocation = details.terminalLocation;
            this.amount = details.amount;
            this.subtotal = details.subtotal;
            this.date = details.date;
            this.time = details.time;
            this.maskedAccountNum = details.maskedAccountNum;
            this.signatureImageUrl = details.signatureImageUrl;
            this.authCode = details.authCode;
            this.cardNetwork = details.cardNetwork;
            this.authReason = details.authReason;
            this.refNumber = details.refNumber;
            // Only the list reference is copied, so the built instance and the source share one
            // item list.
            this.descriptionOfGoods = details.descriptionOfGoods;
            this.cardholderName = details.cardholderName;
            this.salesTax = details.salesTax;

            this.mark = details.mark;
            this.traceNumber = details.traceNumber;
            this.dateOfCredit = details.dateOfCredit;
            this.reasonForCredit = details.reasonForCredit;

            this.applicationId = details.applicationId;
            this.applicationLabel = details.applicationLabel;
            this.applicationPreferredName = details.applicationPreferredName;
            this.chipIndicator = details.chipIndicator;

            this.pinStatement = details.pinStatement;
            this.cryptogram = details.cryptogram;
            this.rawResponseStringKicc = details.rawResponseStringKicc;
            this.isReversed = details.isReversed;
            this.currency = details.currency;
            this.tip = details.tip;
        }

        /**
         * Each setter replaces a single pending value, returns this for chaining and keeps no
         * history; calling the same setter twice keeps the last value.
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

        /**
         * No check runs here or in build(), so a negative or NaN amount passes through unchanged.
         */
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
         * Passing null is allowed here; getDescriptionOfGoods on the built instance will then
         * return null rather than an empty list.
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

        /**
         * Passes the pending values in the constructor's parameter order. Adding a field needs a
         * parameter there, a setter, and a line in the copy constructor; leaving out the copy line
         * still compiles but resets that field to its default in every rebuilt instance.
         */
        public ReceiptDetails build() {
            return new ReceiptDetails(isApprovedTransaction, respCode, terminalId, terminalLocation, amount, subtotal, date, time, maskedAccountNum, signatureImageUrl, authCode, cardNetwork, authReason, refNumber, descriptionOfGoods, cardholderName, salesTax, mark, traceNumber, dateOfCredit, reasonForCredit, applicationId, applicationLabel, applicationPreferredName, chipIndicator, pinStatement, cryptogram, rawResponseStringKicc, isReversed, currency, tip);
        }
    }
}
