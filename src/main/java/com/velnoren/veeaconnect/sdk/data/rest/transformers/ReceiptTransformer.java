/*
 * Converts receipts between three shapes: the REST model (JsonReceipt with string amounts in
 * cents), the domain Receipt, and a Receipt built locally from a finished TransactionLog and its
 * Ticket. The fromJsonReceipt path and the toJsonReceipt path mirror each other and share the
 * MILLISECONDS_PER_SECOND scaling and the goods-list helpers, while parseDouble is used only on
 * the inbound path. The receipt customization helpers form a separate pair: one merges a stored
 * customization with user-supplied request values, the other turns a customization into a request,
 * filling defaults when parts are absent. All members are static and keep no state between calls.
 */
package com.velnoren.veeaconnect.sdk.data.rest.transformers;

import com.velnoren.veeaconnect.sdk.data.rest.models.receipt.JsonReceipt;
import com.velnoren.veeaconnect.sdk.data.rest.models.receipt.JsonReceiptDelivery;
import com.velnoren.veeaconnect.sdk.domain.entities.CardNetwork;
import com.velnoren.veeaconnect.sdk.domain.entities.ChipIndicator;
import com.velnoren.veeaconnect.sdk.domain.entities.CitconPaymentSubtype;
import com.velnoren.veeaconnect.sdk.domain.entities.IntegratedCircuitData;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionAdditionalData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionRequestData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionResponseData;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.card.PinStatement;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TicketItem;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomization;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDelivery;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptEmployeeCustomization;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptEmployeeCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptMerchant;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptMerchantCustomization;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptMerchantCustomizationRequest;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptUpdateRequest;
import com.velnoren.veeaconnect.sdk.domain.helpers.RoundingHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Static-only utility; every conversion is a pure function of its arguments.
 */
public final class ReceiptTransformer {

    /**
     * Scales between the whole seconds carried by JsonReceipt timestamps and the milliseconds held
     * by Receipt.
     */
    private static final int MILLISECONDS_PER_SECOND = 1000;

    /**
     * Throwing here also stops instantiation through reflection, not just through ordinary calls.
     */
    private ReceiptTransformer() {
        throw new UnsupportedOperationException("No instances.");
    }

    //
    //  JSON receipt to Receipt
    //

    public static Receipt fromJsonReceipt(JsonReceipt jsonReceipt) {
        // The JSON timestamp is in seconds, so multiplying by 1000 turns a value of 1,700,000,000
        // into 1,700,000,000,000 milliseconds; toJsonReceipt divides by the same factor on the way
        // back.
        return new Receipt(
                jsonReceipt.getId(),
                extractMerchant(jsonReceipt.getVeeaMerchantId(), jsonReceipt.getDetails()),
                jsonReceipt.getTimestamp() * MILLISECONDS_PER_SECOND,
                PaymentType.fromString(jsonReceipt.getTransactionType()),
                TransactionStatusDetails.Type.fromInt(jsonReceipt.getTransactionStatusType()),
                jsonReceipt.getTransactionLog(),
                toDelivery(jsonReceipt.getDelivery()),
                toDetails(jsonReceipt.getDetails()),
                jsonReceipt.getReceiptCustomization()
        );
    }

    /**
     * Builds a receipt on the device from a completed transaction instead of from the server;
     * amounts come from the ticket, not from the transaction log.
     */
    public static Receipt fromTransactionLog(TransactionLog transactionLog, Ticket ticket,
                                             ReceiptCustomization receiptCustomization) {

        final TransactionRequestData requestData = transactionLog.getTransactionRequestData();
        final TransactionResponseData responseData = transactionLog.getTransactionResponseData();
        // Additional data may be null, so every field taken from it below is guarded and falls
        // back to null.
        final TransactionAdditionalData additionalData = transactionLog.getTransactionAdditionalData();

        // The outlet id is the request's merchant id with a fixed prefix prepended; a null, empty
        // or whitespace-only merchant id yields a null outlet id rather than the bare prefix.
        final ReceiptMerchant merchant = new ReceiptMerchant(
                transactionLog.getVeeaMerchantId(),
                requestData.getMerchantName(),
                additionalData == null ? null : additionalData.getMerchantStreetAddress(),
                additionalData == null ? null : additionalData.getMerchantCity(),
                additionalData == null ? null : additionalData.getMerchantState(),
                additionalData == null ? null : additionalData.getMerchantCountry(),
                StringUtils.isBlank(requestData.getMerchantId()) ? null : "4445" + requestData.getMerchantId(),
                additionalData == null ? null : additionalData.getPhoneNumber()
        );

        // Chip data hangs off the additional data, so it is null whenever the additional data is
        // null or carries none.
        final IntegratedCircuitData circuitData = additionalData == null ? null :
                additionalData.getIntegratedCircuitData();

        // Arguments follow the same order as in toDetails: approval is fixed to true, signature is
        // null, auth reason, cardholder name, mark, date of credit and reason for credit are empty
        // strings, the trace number is the system trace audit number, and currency is always USD.
        final ReceiptDetails details = new ReceiptDetails(
                true,
                responseData.getResponseCode(),
                responseData.getTerminalId(),
                requestData.getMerchantAddress(),
                ticket.getTotalAmount(),
                ticket.getTotalBeforeTax(),
                requestData.getLocalDate(),
                requestData.getLocalTime(),
                requestData.getCardMasked(),
                null,
                responseData.getAuthCode(),
                additionalData == null ? null : additionalData.getCardNetwork(),
                "",
                requestData.getRefNumber(),
                toDescriptionOfGoodsListFromTicketItemas(ticket.getItems()),
                "",
                ticket.getTotalTax(),
                "",
                responseData.getSysTraceAuditNum(),
                "",
                "",
                additionalData == null ? null : additionalData.getApplicationId(),
                circuitData == null ? null : circuitData.getApplicationLabel(),
                circuitData == null ? null : circuitData.getApplicationPreferredName(),
                additionalData == null ? null : additionalData.getChipIndicator(),
                additionalData == null ? null : PinStatement.fromCardHolderVerificationResults(
                        additionalData.getCardholderVerificationMode()),
                circuitData == null ? null : circuitData.getCryptogram(),
                additionalData == null ? null : additionalData.getRawKICCResponse(),
                transactionLog.isReversed(),
                PaymentCurrency.USD,
                ticket.getTip(),
                responseData.getCitconPaymentSubtype()
        );

        // The first receipt id is used when the list is present and non-empty, otherwise null. The
        // status type comes from the first status-details entry, so that list must hold at least
        // one element or get(0) throws. Delivery is left null because no delivery exists yet.
        return new Receipt(
                transactionLog.getReceiptIds() == null || transactionLog.getReceiptIds().isEmpty() ?
                        null : transactionLog.getReceiptIds().get(0),
                merchant,
                transactionLog.getTimestamp(),
                transactionLog.getTransactionType(),
                transactionLog.getStatusDetails().get(0).getType(),
                transactionLog.getId(),
                null,
                details,
                receiptCustomization
        );
    }

    /**
     * The item list must be non-null, since its size is read to presize the result; order of items
     * is kept.
     */
    private static List<ReceiptDetails.DescriptionOfGoods> toDescriptionOfGoodsListFromTicketItemas(
            List<TicketItem> items) {

        final List<ReceiptDetails.DescriptionOfGoods> result = new ArrayList<>(items.size());

        for (TicketItem ticketItem : items) {
            // Each item goes through the TicketItem overload of toDescriptionOfGoods.
            result.add(toDescriptionOfGoods(ticketItem));
        }

        return result;
    }

    /**
     * Maps server detail fields one to one, converting the cent strings for amount, subtotal and
     * sales tax through parseDouble and the enum-like strings through their fromString factories,
     * each guarded so a null string stays null.
     */
    private static ReceiptDetails toDetails(JsonReceipt.Details details) {
        return new ReceiptDetails(
                details.isApprovedTransaction(),
                details.getRespCode(),
                details.getTerminalId(),
                details.getTerminalLocation(),
                parseDouble(details.getAmount()),
                parseDouble(details.getSubtotal()),
                details.getDate(),
                details.getTime(),
                details.getMaskedAccountNum(),
                details.getSignature(),
                details.getAuthCode(),
                details.getCardNetworkName() == null ? null : CardNetwork.fromString(details.getCardNetworkName()),
                details.getAuthReason(),
                details.getRefNumber(),
                toDescriptionOfGoodsList(details.getDescriptionOfGoods()),
                details.getCardholderName(),
                parseDouble(details.getSalesTax()),
                details.getMark(),
                details.getTraceNumber(),
                details.getDateOfCredit(),
                details.getReasonForCredit(),
                details.getApplicationId(),
                details.getApplicationLabel(),
                details.getApplicationPreferredName(),
                details.getChipIndicator() == null ? null : ChipIndicator.fromString(details.getChipIndicator()),
                details.getPinStatement() == null ? null : PinStatement.fromString(details.getPinStatement()),
                details.getCryptogram(),
                details.getRawResponseStringKicc(),
                details.isReversed(),
                PaymentCurrency.USD,
                calculateTip(details),
                details.getCitconPaymentType() == null ? null : CitconPaymentSubtype.Companion
                        .fromString(details.getCitconPaymentType())
        );
    }

    /**
     * When the server sends no tip, it is derived as amount minus (tax plus subtotal) and rounded;
     * for amount "1250", tax "100" and subtotal "1000" that gives 12.50 − (1.00 + 10.00) = 1.50.
     * Only a null tip triggers this; an empty tip string takes the other branch and parseDouble
     * returns 0.0.
     */
    private static double calculateTip(JsonReceipt.Details details) {
        return details.getTip() == null
                ? RoundingHelper.roundCurrency(parseDouble(details.getAmount()) - (parseDouble(details.getSalesTax()) +
                parseDouble(details.getSubtotal())))
                : parseDouble(details.getTip());
    }

    /**
     * The list must be non-null, since its size is read before iterating; an empty list gives an
     * empty result.
     */
    private static List<ReceiptDetails.DescriptionOfGoods> toDescriptionOfGoodsList(List<JsonReceipt.DescriptionOfGoods>
                                                                                            descriptionOfGoods) {

        final List<ReceiptDetails.DescriptionOfGoods> result = new ArrayList<>(descriptionOfGoods.size());

        for (JsonReceipt.DescriptionOfGoods good : descriptionOfGoods) {
            result.add(toDescriptionOfGoods(good));
        }

        return result;
    }

    private static ReceiptDetails.DescriptionOfGoods toDescriptionOfGoods(JsonReceipt.DescriptionOfGoods good) {
        // Quantity and amount are copied unchanged, without the cents conversion applied to the
        // receipt totals.
        return new ReceiptDetails.DescriptionOfGoods(good.getItemDescription(), good.getQuantity(), good.getAmmount());
    }

    private static ReceiptDetails.DescriptionOfGoods toDescriptionOfGoods(TicketItem good) {
        // Quantity is converted with intValue, so a fractional quantity such as 1.5 becomes 1;
        // cost is passed through unchanged.
        return new ReceiptDetails.DescriptionOfGoods(good.getName(), good.getQuantity().intValue(), good.getCost());
    }

    /**
     * The merchant id comes from the top level of the JSON receipt, while the rest of the merchant
     * fields sit inside its details block.
     */
    private static ReceiptMerchant extractMerchant(long veeaMerchantId, JsonReceipt.Details details) {
        return new ReceiptMerchant(
                veeaMerchantId,
                details.getMerchantName(),
                details.getMerchantStAdd(),
                details.getMerchantCity(),
                details.getMerchantState(),
                details.getMerchantCountry(),
                details.getMerchantOutletId(),
                details.getPhoneNumber()

        );
    }

    /**
     * A receipt that has not been delivered has no delivery block, so null maps to null instead of
     * failing on getChannel.
     */
    private static ReceiptDelivery toDelivery(JsonReceiptDelivery delivery) {
        if (delivery == null) {
            return null;
        }

        return new ReceiptDelivery(
                ReceiptDelivery.Channel.fromString(delivery.getChannel()),
                delivery.getRecipient()
        );
    }

    /**
     * Merges stored settings with user edits: identity fields (employee id, employment id, start
     * timestamp, merchant name, customization id) are kept from the stored object, while print
     * flags, employee name and position, merchant id, logo and greeting come from the request. The
     * request's employee and merchant parts must both be non-null.
     */
    public static ReceiptCustomization getDemoReceiptCustomizationFromUserData (ReceiptCustomization receiptCustomization,
                                                                                ReceiptCustomizationRequest receiptCustomizationRequest ){
        // A stored customization missing its employee or merchant part is filled with a fresh
        // default instance so the identity getters below can still be called.
        ReceiptEmployeeCustomization receiptEmployeeCustomization = receiptCustomization.
                getReceiptEmployeeCustomization() == null ? new ReceiptEmployeeCustomization() :
                receiptCustomization.getReceiptEmployeeCustomization();
        ReceiptMerchantCustomization receiptMerchantCustomization = receiptCustomization.getReceiptMerchantCustomization() == null ?
                new ReceiptMerchantCustomization() : receiptCustomization.getReceiptMerchantCustomization();
        receiptEmployeeCustomization = new ReceiptEmployeeCustomization( receiptEmployeeCustomization.getId(),
                receiptEmployeeCustomization.getEmploymentId(), receiptEmployeeCustomization.getStartTimestamp(),
                receiptCustomizationRequest.getReceiptEmployeeCustomization().getPrintEmployeeName(),
                receiptCustomizationRequest.getReceiptEmployeeCustomization().getEmployeePosition(),
                receiptCustomizationRequest.getReceiptEmployeeCustomization().getEmployeeName());
        // The merchant id is taken from the request, not from the stored customization; only the
        // merchant name is kept from the stored one.
        receiptMerchantCustomization = new ReceiptMerchantCustomization(
                receiptCustomizationRequest.getReceiptMerchantCustomization().getMerchantId(),
                receiptMerchantCustomization.getMerchantName(),
                receiptCustomizationRequest.getReceiptMerchantCustomization().getPrintTip(),
                receiptCustomizationRequest.getReceiptMerchantCustomization().getPrintGreetingMessage(),
                receiptCustomizationRequest.getReceiptMerchantCustomization().getPrintCompanyLogo(),
                receiptCustomizationRequest.getReceiptMerchantCustomization().getLogoUrl(),
                receiptCustomizationRequest.getReceiptMerchantCustomization().getGreetingMessage());


        return new ReceiptCustomization(receiptCustomization.getId(), receiptMerchantCustomization, receiptEmployeeCustomization);
    }

    /**
     * Builds the request sent to save a customization, always using the merchantID argument rather
     * than any id held in the customization.
     */
    public static ReceiptCustomizationRequest toJsonReceiptCustomization(ReceiptCustomization receiptCustomization,
                                                                         long merchantID){
        ReceiptEmployeeCustomizationRequest  receiptEmployeeCustomizationRequest;
        // Without stored employee settings, the employee name is not printed and position and name
        // are empty.
        if(receiptCustomization.getReceiptEmployeeCustomization() == null){
            receiptEmployeeCustomizationRequest = new ReceiptEmployeeCustomizationRequest(false,"","");
        }else{
            receiptEmployeeCustomizationRequest = new ReceiptEmployeeCustomizationRequest(receiptCustomization.
                    getReceiptEmployeeCustomization().getPrintEmployeeName(),
                    receiptCustomization.getReceiptEmployeeCustomization().getEmployeePosition(),
                    receiptCustomization.getReceiptEmployeeCustomization().getEmployeeName());
        }

        ReceiptMerchantCustomizationRequest receiptMerchantCustomizationRequest;
        // Without stored merchant settings, the defaults are: print tip on, greeting and company
        // logo off, empty logo URL and greeting message.
        if (receiptCustomization.getReceiptMerchantCustomization() == null){
            receiptMerchantCustomizationRequest = new ReceiptMerchantCustomizationRequest(
                    merchantID,true, false, false, "", "");
        }else{
            receiptMerchantCustomizationRequest = new ReceiptMerchantCustomizationRequest(
                    merchantID, receiptCustomization.getReceiptMerchantCustomization().getPrintTip(),
                    receiptCustomization.getReceiptMerchantCustomization().getPrintGreetingMessage(),
                    receiptCustomization.getReceiptMerchantCustomization().getPrintCompanyLogo(),
                    receiptCustomization.getReceiptMerchantCustomization().getLogoUrl(),
                    receiptCustomization.getReceiptMerchantCustomization().getGreetingMessage()
            );
        }
        return new ReceiptCustomizationRequest(receiptEmployeeCustomizationRequest, receiptMerchantCustomizationRequest);
    }

    // #---# Receipt to JSON receipt #---#

    public static JsonReceipt toJsonReceipt(Receipt receipt) {
        // The transaction type is written twice: at the top level here and again inside the
        // details block built by toJsonReceiptDetails.
        return new JsonReceipt(
                receipt.getId(),
                receipt.getMerchant().getVeeaMerchantId(),
                receipt.getTimestamp() / MILLISECONDS_PER_SECOND,
                receipt.getTransactionType().getStringValue(),
                receipt.getTransactionStatusType().intVal(),
                receipt.getTransactionLogId(),
                toJsonReceiptDelivery(receipt.getDelivery()),
                toJsonReceiptDetails(receipt.getDetails(),
                        receipt.getMerchant(), receipt.getTransactionType()),
                receipt.getReceiptCustomization()
        );
    }

    /**
     * A null PIN statement is sent as null rather than as its string value.
     */
    public static ReceiptUpdateRequest toReceiptUpdateRequest(String signatureUrl, PinStatement pinStatement) {
        return new ReceiptUpdateRequest(signatureUrl, pinStatement == null ? null : pinStatement.getStringVal());
    }

    /**
     * Merchant fields are flattened back into the details block, the reverse of extractMerchant,
     * and the amount, subtotal, sales tax and tip doubles are formatted through
     * Util.StringConv.toGatewayReadable instead of being sent as raw numbers.
     */
    private static JsonReceipt.Details toJsonReceiptDetails(ReceiptDetails details, ReceiptMerchant merchant,
                                                            PaymentType transactionType) {
        return new JsonReceipt.Details(
                details.isApprovedTransaction(),
                details.getRespCode(),
                merchant.getName(),
                merchant.getStreetAddress(),
                merchant.getCity(),
                merchant.getState(),
                merchant.getCountry(),
                merchant.getOutletId(),
                merchant.getPhoneNumber(),
                details.getTerminalId(),
                details.getTerminalLocation(),
                Util.StringConv.toGatewayReadable(details.getAmount()),
                Util.StringConv.toGatewayReadable(details.getSubtotal()),
                details.getDate(),
                details.getTime(),
                details.getMaskedAccountNum(),
                details.getSignatureImageUrl(),
                details.getAuthCode(),
                transactionType.getStringValue(),
                details.getCardNetwork() == null ? null : details.getCardNetwork().getStringVal(),
                details.getAuthReason(),
                details.getRefNumber(),
                toJsonDescriptionOfGoodsList(details.getDescriptionOfGoods()),
                details.getCardholderName(),
                Util.StringConv.toGatewayReadable(details.getSalesTax()),
                Util.StringConv.toGatewayReadable(details.getTip()),
                details.getMark(),
                details.getTraceNumber(),
                details.getDateOfCredit(),
                details.getReasonForCredit(),
                details.getApplicationId(),
                details.getApplicationLabel(),
                details.getApplicationPreferredName(),
                details.getChipIndicator() == null ? null : details.getChipIndicator().getStringValue(),
                details.getPinStatement() == null ? null : details.getPinStatement().getStringVal(),
                details.getCryptogram(),
                details.getRawResponseStringKicc(),
                details.isReversed(),
                details.getCitconPaymentSubtype() == null ? null : details.getCitconPaymentSubtype().getStringValue()
        );
    }

    /**
     * The list must be non-null, since its size is read to presize the result; item order is
     * preserved.
     */
    private static List<JsonReceipt.DescriptionOfGoods> toJsonDescriptionOfGoodsList(List<ReceiptDetails.DescriptionOfGoods>
                                                                                             descriptionOfGoods) {

        final List<JsonReceipt.DescriptionOfGoods> result = new ArrayList<>(descriptionOfGoods.size());

        for (ReceiptDetails.DescriptionOfGoods good : descriptionOfGoods) {
            result.add(toJsonDescriptionOfGoods(good));
        }

        return result;
    }

    private static JsonReceipt.DescriptionOfGoods toJsonDescriptionOfGoods(ReceiptDetails.DescriptionOfGoods good) {
        // Copies description, quantity and amount as they are, mirroring the JSON-to-domain
        // overload of toDescriptionOfGoods.
        return new JsonReceipt.DescriptionOfGoods(good.getItemDescription(), good.getQuantity(), good.getAmmount());
    }

    /**
     * Reads an amount string as cents and returns currency units rounded by RoundingHelper, so
     * "1250" becomes 12.5; null or empty gives 0.0, and a non-numeric string makes Double.valueOf
     * throw NumberFormatException.
     */
    private static double parseDouble(String amount) {
        if (amount != null && !amount.isEmpty()) {
            return RoundingHelper.roundCurrency(Double.valueOf(amount) / 100);
        } else {
            return 0.0;
        }
    }

    /**
     * Public so callers can convert a delivery on its own; a null delivery maps to null, and the
     * channel is written as its string value.
     */
    public static JsonReceiptDelivery toJsonReceiptDelivery(ReceiptDelivery delivery) {
        if (delivery == null) {
            return null;
        }
        return new JsonReceiptDelivery(
                delivery.getChannel().getStringVal(),
                delivery.getRecipient()
        );
    }
}
