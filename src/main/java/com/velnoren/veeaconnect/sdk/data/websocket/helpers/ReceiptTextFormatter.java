/*
 * Declares the text formatting a receipt needs before it is printed on a fixed-width printer:
 * dates, merchant and terminal lines, payment details, item lines, amounts and fixed strings.
 * Implementations come from the nested Provider, one per printer width. The print handler passes
 * one to ReceiptPrintingTransformer, which calls these methods to build printer sections.
 */
package com.velnoren.veeaconnect.sdk.data.websocket.helpers;

import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptMerchant;
import com.velnoren.veeaconnect.sdk.domain.helpers.CardTextFormatter;

import java.util.List;

public interface ReceiptTextFormatter extends CardTextFormatter {
    /**
     * Factory taking a character width, so a single implementation can serve printers of different
     * widths.
     */
    interface Provider {
        ReceiptTextFormatter newReceiptTextFormatter(int printerWidthChars);
    }

    String formatShortDate(String dtTransaction);

    String formatTime(String dtTransaction);

    String formatMerchantAddress(ReceiptMerchant merchant);

    String formatMerchantOutletId(String merchantOutletId);

    String formatTerminalId(String terminalId);

    String formatPaymentType(PaymentType paymentType);

    String getPinVerifiedString();

    String formatResponseCode(String responseCode);

    String formatAuthCode(String authCode);

    String formatReferenceNumber(String referenceNumber);

    /**
     * Returns several lines, because one item list may need more than one printed line.
     */
    List<String> formatItemsList(List<ReceiptDetails.DescriptionOfGoods> descriptionOfGoods, PaymentCurrency currency);

    String formatSubtotal(PaymentCurrency currency, double subtotal);

    /**
     * Taxes and tip are boxed, so callers can pass null, while subtotal and total are primitive
     * doubles.
     */
    String formatTaxes(PaymentCurrency currency, Double taxes);

    String formatTip(PaymentCurrency currency, Double tip);

    String formatTotal(PaymentCurrency currency, double total);

    String getSeparatorLine();

    String getEmptyLine();

    String getSignHintText();

    String formatReceiptOwner(Receipt.Owner receiptOwner);

    /**
     * Only the signature is fixed here; the padding depends on each implementation and its width.
     */
    String centerText(String value);
}
