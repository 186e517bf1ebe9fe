/*
 * Holds one receipt: the merchant, the delivery target, the transaction details and the
 * customization, plus the transaction's type, status, timestamp and log id, all in final fields.
 * Instances come from the nine-argument constructor, from Builder (started empty or seeded from an
 * existing receipt), or from getDemoReceipt, which fills every part with fixed literal values. The
 * constructor and Builder.build store whatever references they get without checks, so nulls pass
 * through to the getters. Nested objects are shared between a receipt, a Builder seeded from it
 * and any receipt built from that Builder, not copied.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt;

import com.velnoren.veeaconnect.sdk.domain.entities.CardNetwork;
import com.velnoren.veeaconnect.sdk.domain.entities.ChipIndicator;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.card.PinStatement;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class Receipt implements Serializable{

    /**
     * A fixed-size list from Arrays.asList, shared by every receipt that getDemoReceipt builds;
     * add and remove throw UnsupportedOperationException. Its three ammount values sum to 3.33 +
     * 2.33 + 4.34 = 10.00, the subtotal the demo details use. The third line's quantity of 2 is
     * not multiplied in.
     */
    @SuppressFBWarnings("MS_MUTABLE_COLLECTION_PKGPROTECT")
    public static final List<ReceiptDetails.DescriptionOfGoods> DESCRIPTION_OF_GOODS = Arrays.asList(new ReceiptDetails.DescriptionOfGoods("Double cheese burger", 1, 3.33),
            new ReceiptDetails.DescriptionOfGoods("Beer", 1, 2.33), new ReceiptDetails.DescriptionOfGoods("Coke", 2, 4.34));

    private final String id;
    private final ReceiptMerchant merchant;
    private final long timestamp;
    private final PaymentType transactionType;
    private final TransactionStatusDetails.Type transactionStatusType;
    private final long transactionLogId;
    private final ReceiptDelivery delivery;
    private final ReceiptDetails details;
    private final ReceiptCustomization receiptCustomization;

    public Receipt(String id,
                   ReceiptMerchant merchant,
                   long timestamp,
                   PaymentType transactionType,
                   TransactionStatusDetails.Type transactionStatusType,
                   long transactionLogId,
                   ReceiptDelivery delivery,
                   ReceiptDetails details,
                   ReceiptCustomization receiptCustomization) {
        this.id = id;
        this.merchant = merchant;
        this.timestamp = timestamp;
        this.transactionType = transactionType;
        this.transactionStatusType = transactionStatusType;
        this.transactionLogId = transactionLogId;
        this.delivery = delivery;
        this.details = details;
        this.receiptCustomization = receiptCustomization;
    }

    /**
     * Returns a new Receipt on each call, with a DEBIT payment, AUTH status, email delivery and
     * the given customization; only receiptCustomization differs between calls. Passing null gives
     * a receipt whose getReceiptCustomization returns null. The nested ReceiptDetails arguments
     * are positional, so their order must follow that constructor exactly.
     */
    public static Receipt getDemoReceipt(ReceiptCustomization receiptCustomization) {
        return new Receipt(
                "id",
                new ReceiptMerchant(1234l, "Demo Outlet", "100 SAMPLE ST", "New York", "NY", "US", "#OUTLET_ID", "(555) 010 - 0000"),
                18534983426l,
                PaymentType.DEBIT,
                TransactionStatusDetails.Type.AUTH,
                1234l,
                new ReceiptDelivery(ReceiptDelivery.Channel.EMAIL, "receipts@shop.example"),
                new ReceiptDetails(true, "respCode", "#TERMINAL_ID", "terminalLocation", 13.34, 10.0, "0531", "114709", "xxxx-xxxx-xxx-5342", "https://files.shop.example/signatures/sample_signature.png",
                        "authCode", CardNetwork.MASTERCARD, "Valid", "135245623", DESCRIPTION_OF_GOODS, "Jane Q. Sample", .34d,
                        "Discover", "1244", "063454", "Valid", "2", "Citi Bank", "Citi", ChipIndicator.CHIP, PinStatement.PIN_VERIFIED,
                        "qj5piq34uwrvh482039", "rawResponseStringKicc",false, PaymentCurrency.USD, 3d, null),
                receiptCustomization
        );
    }

    public long getTimestamp() {
        return timestamp;
    }

    public PaymentType getTransactionType() {
        return transactionType;
    }

    public ReceiptCustomization getReceiptCustomization() {
        return receiptCustomization;
    }

    public TransactionStatusDetails.Type getTransactionStatusType() {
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
     * Two values, and this class itself never uses either of them.
     */
    public enum Owner {
        MERCHANT,
        CUSTOMER

    }


    /**
     * A mutable, unsynchronized helper for assembling a Receipt; each setter returns this so calls
     * can be chained. Fields that are never set keep Java defaults (null references, zero longs)
     * and reach the built receipt unchanged.
     */
    public static final class Builder {
        private String id;
        private long timestamp;
        private PaymentType transactionType;
        private TransactionStatusDetails.Type transactionStatusType;
        private long transactionLogId;
        private ReceiptDelivery delivery;
        private ReceiptDetails details;
        private ReceiptMerchant merchant;
        private ReceiptCustomization receiptCustomization;

        public Builder() {
        }

        /**
         * Seeds every field from copy, so a caller can change a few values and build a variant.
         * The fields are read directly because a nested class may access Receipt's private state.
         * A null copy throws NullPointerException.
         */
        public Builder(Receipt copy) {
            this.id = copy.id;
            this.timestamp = copy.timestamp;
            this.transactionType = copy.transactionType;
            this.transactionStatusType = copy.transactionStatusType;
            this.transactionLogId = copy.transactionLogId;
            this.delivery = copy.delivery;
            this.merchant = copy.merchant;
            this.details = copy.details;
            this.receiptCustomization = copy.receiptCustomization;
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

        public Builder transactionStatusType(TransactionStatusDetails.Type transactionStatusType) {
            this.transactionStatusType = transactionStatusType;
            return this;
        }

        /**
         * Sets receiptCustomization even though the method name differs from the field name.
         */
        public Builder customReceipt(ReceiptCustomization val) {
            receiptCustomization = val;
            return this;
        }

        /**
         * Each call makes a new Receipt from the current values, so one Builder can produce
         * several receipts. The argument order matches the constructor, with merchant in second
         * place.
         */
        public Receipt build() {
            return new Receipt(id, merchant, timestamp, transactionType, transactionStatusType, transactionLogId, delivery, details, receiptCustomization);
        }
    }
}
