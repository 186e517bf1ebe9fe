/*
 * Carries a payment receipt as exchanged in JSON: top-level transaction identifiers, a delivery
 * record, a Details block with the printed receipt fields, and an optional customization. Gson
 * binds each field by its @SerializedName key, so those strings must match the JSON exactly. Only
 * receiptCustomization has a setter; every other value is set once by a constructor and read
 * through getters. Amounts, dates and times stay as the strings received, with no parsing or
 * formatting here, and line items are kept as a DescriptionOfGoods list inside Details.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.receipt;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomization;

import java.util.List;

public class JsonReceipt {

    /**
     * Each key in this block repeats its field name, except receiptDetail; a field can be renamed
     * only if its annotation keeps the JSON key.
     */
    @SerializedName("id") private final String id;
    /**
     * veeaMerchantId, timestamp and transactionLog are primitive longs, so an absent key cannot
     * show up as null.
     */
    @SerializedName("veeaMerchantId") private final long veeaMerchantId;
    @SerializedName("timestamp") private final long timestamp;
    @SerializedName("transactionType") private final String transactionType;
    @SerializedName("transactionLog") private final long transactionLog;
    @SerializedName("delivery") private final JsonReceiptDelivery delivery;
    /**
     * The field name details differs from the receiptDetail key, and only the annotation keeps
     * them bound.
     */
    @SerializedName("receiptDetail") private final Details details;
    @SerializedName("transactionStatusType") private final int transactionStatusType;
    /**
     * Not final, unlike the fields around it, because setReceiptCustomization can replace it after
     * construction.
     */
    @SerializedName("receiptCustomization") private ReceiptCustomization receiptCustomization;

    /**
     * Receipt body fields, nearly all strings exactly as received; isApprovedTransaction and
     * isReversed are the only primitive values.
     */
    public static class Details {
        @SerializedName("isApprovedTransaction")
        private final boolean isApprovedTransaction;
        @SerializedName("respCode")
        private final String respCode;
        @SerializedName("merchantName")
        private final String merchantName;
        /**
         * Street, city, state and country are separate strings that no code here joins together.
         */
        @SerializedName("merchantStAdd")
        private final String merchantStAdd;
        @SerializedName("merchantCity")
        private final String merchantCity;
        @SerializedName("merchantState")
        private final String merchantState;
        @SerializedName("merchantCountry")
        private final String merchantCountry;
        @SerializedName("merchantOutletId")
        private final String merchantOutletId;
        @SerializedName("phoneNumber")
        private final String phoneNumber;
        /**
         * The JSON key is terminalID with capital letters, while the field is terminalId.
         */
        @SerializedName("terminalID")
        private final String terminalId;
        @SerializedName("terminalLocation")
        private final String terminalLocation;
        /**
         * Amount, subtotal, tip and sales tax are text, so callers must parse them if they need
         * numbers.
         */
        @SerializedName("amount")
        private final String amount;
        @SerializedName("subTotal")
        private final String subtotal;
        /**
         * Date and time arrive as two separate strings, independent of the long timestamp at the
         * top level.
         */
        @SerializedName("date")
        private final String date;
        @SerializedName("time")
        private final String time;
        @SerializedName("maskedAccountNum")
        private final String maskedAccountNum;
        @SerializedName("signature")
        private final String signature;
        @SerializedName("authCode")
        private final String authCode;
        @SerializedName("transType")
        private final String transType;
        @SerializedName("cardNetworkName")
        private final String cardNetworkName;
        @SerializedName("authReason")
        private final String authReason;
        @SerializedName("refNumber")
        private final String refNumber;
        /**
         * Line items in the order the JSON lists them; null when the key is absent.
         */
        @SerializedName("descriptionOfGoods")
        private final List<DescriptionOfGoods> descriptionOfGoods;
        @SerializedName("cardholderName")
        private final String cardholderName;
        @SerializedName("tip")
        private String tip;
        @SerializedName("salesTax")
        private final String salesTax;
        @SerializedName("mark")
        private final String mark;
        @SerializedName("traceNumber")
        private final String traceNumber;
        @SerializedName("dateOfCredit")
        private final String dateOfCredit;
        @SerializedName("reasonForCredit")
        private final String reasonForCredit;
        @SerializedName("applicationId")
        private final String applicationId;
        @SerializedName("applicationLabel")
        private final String applicationLabel;
        @SerializedName("applicationPreferredName")
        private final String applicationPreferredName;
        @SerializedName("chipIndicator")
        private final String chipIndicator;
        @SerializedName("pinStatement")
        private final String pinStatement;
        @SerializedName("cryptogram")
        private final String cryptogram;
        /**
         * The key uses upper-case KICC, while the field and getter use Kicc.
         */
        @SerializedName("rawResponseStringKICC")
        private final String rawResponseStringKicc;
        @SerializedName("isReversed")
        private final boolean isReversed;
        /**
         * Has no annotation, so Gson by default uses the field name citconPaymentType as the JSON
         * key.
         */
        private final String citconPaymentType;

        /**
         * Takes 39 positional arguments, most of them adjacent strings, so the compiler cannot
         * catch two swapped values. salesTax comes before tip here, although the fields are
         * declared the other way round, so callers must follow this parameter order.
         */
        public Details(boolean isApprovedTransaction, String respCode, String merchantName, String merchantStAdd,
                       String merchantCity, String merchantState, String merchantCountry, String merchantOutletId,
                       String phoneNumber, String terminalId, String terminalLocation, String amount, String subtotal,
                       String date, String time, String maskedAccountNum, String signature, String authCode,
                       String transType, String cardNetworkName, String authReason, String refNumber,
                       List<DescriptionOfGoods> descriptionOfGoods, String cardholderName, String salesTax, String tip,
                       String mark, String traceNumber, String dateOfCredit, String reasonForCredit, String applicationId,
                       String applicationLabel, String applicationPreferredName, String chipIndicator, String pinStatement,
                       String cryptogram, String rawResponseStringKicc, boolean isReversed, String citconPaymentType) {

            this.isApprovedTransaction = isApprovedTransaction;
            this.respCode = respCode;
            this.merchantName = merchantName;
            this.merchantStAdd = merchantStAdd;
            this.merchantCity = merchantCity;
            this.merchantState = merchantState;
            this.merchantCountry = merchantCountry;
            this.merchantOutletId = merchantOutletId;
            this.phoneNumber = phoneNumber;
            this.terminalId = terminalId;
            this.terminalLocation = terminalLocation;
            this.amount = amount;
            this.subtotal = subtotal;
            this.date = date;
            this.time = time;
            this.maskedAccountNum = maskedAccountNum;
            this.signature = signature;
            this.authCode = authCode;
            this.transType = transType;
            this.cardNetworkName = cardNetworkName;
            this.authReason = authReason;
            this.refNumber = refNumber;
            this.descriptionOfGoods = descriptionOfGoods;
            this.cardholderName = cardholderName;
            this.salesTax = salesTax;
            this.tip = tip;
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
            this.citconPaymentType = citconPaymentType;
        }

        /**
         * The getters below return the stored values directly; the goods list is returned as the
         * same instance held here.
         */
        public String getCitconPaymentType() {
            return citconPaymentType;
        }

        public boolean isApprovedTransaction() {
            return isApprovedTransaction;
        }

        public String getRespCode() {
            return respCode;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantStAdd() {
            return merchantStAdd;
        }

        public String getMerchantCity() {
            return merchantCity;
        }

        public String getMerchantState() {
            return merchantState;
        }

        public String getMerchantCountry() {
            return merchantCountry;
        }

        public String getMerchantOutletId() {
            return merchantOutletId;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public String getTerminalLocation() {
            return terminalLocation;
        }

        public String getAmount() {
            return amount;
        }

        public String getSubtotal() {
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

        public String getSignature() {
            return signature;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getTransType() {
            return transType;
        }

        public String getCardNetworkName() {
            return cardNetworkName;
        }

        public String getAuthReason() {
            return authReason;
        }

        public String getRefNumber() {
            return refNumber;
        }

        /**
         * Returns the list held by this object, so changes made through it are visible to every
         * reader of this receipt.
         */
        public List<DescriptionOfGoods> getDescriptionOfGoods() {
            return descriptionOfGoods;
        }

        public String getCardholderName() {
            return cardholderName;
        }

        public String getSalesTax() {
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

        public String getChipIndicator() {
            return chipIndicator;
        }

        public String getPinStatement() {
            return pinStatement;
        }

        public String getCryptogram() {
            return cryptogram;
        }

        public String getRawResponseStringKicc() {
            return rawResponseStringKicc;
        }

        /**
         * Reports the isReversed value from the JSON, independent of isApprovedTransaction in this
         * class.
         */
        public boolean isReversed() {
            return isReversed;
        }

        public String getTip() {
            return tip;
        }
    }

    /**
     * One line item of the receipt: a description, a whole-number quantity and an amount held as a
     * double.
     */
    public static class DescriptionOfGoods
    {
        @SerializedName("itemDescription") private final String itemDescription;
        @SerializedName("quantity") private final int quantity;
        /**
         * The JSON key is ammount exactly as spelled, and the field and getter use the same
         * spelling.
         */
        @SerializedName("ammount") private final double ammount;

        public DescriptionOfGoods(String itemDescription, int quantity, double ammount){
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
     * Parameter order differs from field order: transactionStatusType comes before transactionLog.
     * veeaMerchantId and timestamp are adjacent longs, so swapping them still compiles.
     */
    public JsonReceipt(String id, long veeaMerchantId, long timestamp, String transactionType,
                       int transactionStatusType, long transactionLog, JsonReceiptDelivery delivery, Details details,
                       ReceiptCustomization receiptCustomization) {

        this.id = id;
        this.veeaMerchantId = veeaMerchantId;
        this.timestamp = timestamp;
        this.transactionType = transactionType;
        this.transactionLog = transactionLog;
        this.delivery = delivery;
        this.details = details;
        this.transactionStatusType = transactionStatusType;
        this.receiptCustomization = receiptCustomization;
    }

    public String getId() {
        return id;
    }

    public long getVeeaMerchantId() {
        return veeaMerchantId;
    }

    /**
     * Returned as the raw long from the JSON, with no unit conversion here.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public long getTransactionLog() {
        return transactionLog;
    }

    public JsonReceiptDelivery getDelivery() {
        return delivery;
    }

    /**
     * Null if the JSON lacked receiptDetail, so callers must check it before reading its fields.
     */
    public Details getDetails() {
        return details;
    }

    /**
     * The raw integer status code, not mapped to any enum here.
     */
    public int getTransactionStatusType() {
        return transactionStatusType;
    }

    /**
     * Replaces the customization on this instance, and every holder of the reference sees the
     * change.
     */
    public void setReceiptCustomization(ReceiptCustomization receiptCustomization) {
        this.receiptCustomization = receiptCustomization;
    }

    public ReceiptCustomization getReceiptCustomization() {
        return receiptCustomization;
    }
}
