/*
 * Holds one transaction's receipt: identity and timing, the merchant, payment and status types, a
 * delivery target, and a ReceiptDetails carrying the amounts and card data. Every field is final
 * and set once by the eight-argument constructor, and is then read only through getters. The
 * nested Builder either starts empty or copies an existing Receipt, lets single fields be
 * replaced, and build() passes them back through that same constructor. DEMO_RECEIPT and its item
 * list are assembled at class load from fixed values.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt;

import com.velnoren.veeaconnect.sdk.domain.entities.CardNetwork;
import com.velnoren.veeaconnect.sdk.domain.entities.ChipIndicator;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails.Type;
import com.velnoren.veeaconnect.sdk.domain.entities.card.PinStatement;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Domain class to represent likely data to be on Transaction Receipt
 */
public class Receipt implements Serializable {
    /**
     * Arrays.asList returns a fixed-size list backed by the array, so add or remove on it throws
     * UnsupportedOperationException. The annotation silences FindBugs' report on a public static
     * collection that callers could modify. Each entry holds a description, a quantity and an
     * amount.
     */
    @SuppressFBWarnings("MS_MUTABLE_COLLECTION_PKGPROTECT")
    public static final List<ReceiptDetails.DescriptionOfGoods> DESCRIPTION_OF_GOODS = Arrays.asList(new ReceiptDetails.DescriptionOfGoods[]{
            new ReceiptDetails.DescriptionOfGoods("Double cheese burger", 1, 3.23),
            new ReceiptDetails.DescriptionOfGoods("Beer", 1, 2.23),
            new ReceiptDetails.DescriptionOfGoods("Coke", 2, 4.24)
    });

    /**
     * Built during class initialization, after DESCRIPTION_OF_GOODS, because static fields
     * initialize in textual order; if it were placed above that field, this receipt would capture
     * a null item list. In its details, amount 10.34 equals subtotal 10 plus salesTax 0.34, and
     * tip 3 is not part of that sum.
     */
    public static final Receipt DEMO_RECEIPT = new Receipt("id",
            new ReceiptMerchant(1234L, "Demo Merchant", "100 Sample St", "New York", "NY", "US", "#OUTLET_ID", "(555) 010 - 0000"),
            18534983426L,
            PaymentType.DEBIT,
            Type.AUTH,
            1234L,
            new ReceiptDelivery(ReceiptDelivery.Channel.EMAIL, "customer@mail.example"),
            new ReceiptDetails(
                    true,
                    "respCode",
                    "terminalId",
                    "terminalLocation",
                    10.34,
                    10d,
                    "0531",
                    "114709",
                    "xxxx-xxxx-xxx-5342",
                    "https://files.example/merchantFile/demo_signature.png",
                    "authCode",
                    CardNetwork.MASTERCARD,
                    "Valid",
                    "135245623",
                    DESCRIPTION_OF_GOODS,
                    "Jane Q. Sample",
                    .34,
                    "Discover",
                    "1244",
                    "063454",
                    "Valid",
                    "2",
                    "Citi Bank",
                    "Citi",
                    ChipIndicator.CHIP,
                    PinStatement.PIN_VERIFIED,
                    "qj5piq34uwrvh482039",
                    "rawResponseStringKicc",
                    false,
                    PaymentCurrency.US_DOLLAR,
                    3
            ));

    private final String id;
    private final ReceiptMerchant merchant;
    private final long timestamp;
    private final PaymentType transactionType;
    /**
     * Type is the nested TransactionStatusDetails.Type imported above, and the Builder's setter of
     * the same name takes that type as well.
     */
    private final Type transactionStatusType;
    private final long transactionLogId;
    private final ReceiptDelivery delivery;
    private final ReceiptDetails details;

    /**
     * Stores each argument as given, with no null or range checks; timestamp and transactionLogId
     * are primitives, so they can be zero but never null.
     */
    public Receipt(String id,
                   ReceiptMerchant merchant,
                   long timestamp,
                   PaymentType transactionType,
                   Type transactionStatusType,
                   long transactionLogId,
                   ReceiptDelivery delivery,
                   ReceiptDetails details) {
        this.id = id;
        this.merchant = merchant;
        this.timestamp = timestamp;
        this.transactionType = transactionType;
        this.transactionStatusType = transactionStatusType;
        this.transactionLogId = transactionLogId;
        this.delivery = delivery;
        this.details = details;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public PaymentType getTransactionType() {
        return transactionType;
    }

    public Type getTransactionStatusType() {
        return transactionStatusType;
    }

    public long getTransactionLogId() {
        return transactionLogId;
    }

    public ReceiptDelivery getDelivery() {
        return delivery;
    }

    public ReceiptDetails getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public ReceiptMerchant getMerchant() {
        return merchant;
    }

    /**
     * Who the receipts are owned by
     */
    public enum Owner {
        MERCHANT,
        CUSTOMER
    }


    /**
     * When started with new Builder(), any field left unset reaches build() as null or 0L. Setters
     * return this so calls can chain, and a later call to the same setter overwrites an earlier
     * one.
     */
    public static final class Builder {
        private String id;
        private long timestamp;
        private PaymentType transactionType;
        private Type transactionStatusType;
        private long transactionLogId;
        private ReceiptDelivery delivery;
        private ReceiptDetails details;
        private ReceiptMerchant merchant;

        public Builder() {
        }

        /**
         * Copies all eight fields, so new Builder(r).timestamp(t).build() yields a receipt that
         * matches r in every field except timestamp. Merchant, delivery and details are shared
         * references, not copies.
         */
        public Builder(Receipt receipt) {
            this.id = receipt.id;
            this.timestamp = receipt.timestamp;
            this.transactionType = receipt.transactionType;
            this.transactionStatusType = receipt.transactionStatusType;
            this.transactionLogId = receipt.transactionLogId;
            this.delivery = receipt.delivery;
            this.merchant = receipt.merchant;
            this.details = receipt.details;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder timestamp(long val) {
            timestamp = val;
            return this;
        }

        public Builder transactionType(PaymentType val) {
            transactionType = val;
            return this;
        }

        public Builder transactionLogId(long val) {
            transactionLogId = val;
            return this;
        }

        public Builder delivery(ReceiptDelivery val) {
            delivery = val;
            return this;
        }

        public Builder merchant(ReceiptMerchant val) {
            merchant = val;
            return this;
        }

        public Builder details(ReceiptDetails val) {
            details = val;
            return this;
        }

        public Builder transactionStatusType(Type transactionStatusType) {
            this.transactionStatusType = transactionStatusType;
            return this;
        }

        /**
         * Arguments must follow the constructor's order (id, merchant, timestamp, ...), which
         * differs from the order the Builder declares its fields in. The two longs, timestamp and
         * transactionLogId, would still compile if they were swapped.
         */
        public Receipt build() {
            return new Receipt(id, merchant, timestamp, transactionType, transactionStatusType, transactionLogId, delivery, details);
        }
    }
}
