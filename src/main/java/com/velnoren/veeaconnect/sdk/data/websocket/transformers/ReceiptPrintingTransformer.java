/*
 * Turns one receipt into the ordered list of printer sections that a printer plays back top to
 * bottom, so list order is print order. Each section is a paper cut, an image addressed by URL, or
 * a line of text with a font size. All wording, dates, amounts and layout strings come from the
 * supplied ReceiptTextFormatter; this class only decides which sections appear and in what order.
 * The list opens and closes with a paper cut. Optional fields are skipped when absent, so a sparse
 * receipt yields a shorter list.
 */
package com.velnoren.veeaconnect.sdk.data.websocket.transformers;

import com.velnoren.veeaconnect.sdk.data.websocket.helpers.ReceiptTextFormatter;
import com.velnoren.veeaconnect.sdk.data.websocket.models.PrinterSection;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomization;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptMerchant;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Provides an implementation of Receipt printing by parsing Commerce Connect Domain object to
 * @see List<PrinterSection>
 */
public final class ReceiptPrintingTransformer {

    // Double fields can't have null value
    public static final double NO_VALUE = 0.0;

    /**
     * Throwing here blocks instances even when the private constructor is reached by reflection;
     * the class is used only through its static methods.
     */
    private ReceiptPrintingTransformer() {
        throw new UnsupportedOperationException("No instances.");
    }

    /**
     * The receipt, its details and its merchant are dereferenced without null checks, so all three
     * must be present; only the customization object may be null. A fresh list is built on every
     * call and returned to the caller.
     */
    public static List<PrinterSection> buildPrinterSections(
            ReceiptTextFormatter textFormatter,
            Receipt receipt,
            Receipt.Owner receiptOwner
    ) {
        List<PrinterSection> printerSections = new ArrayList<>();

        // The leading cut separates this receipt from anything printed before it.
        printerSections.add(new PrinterSection("PAPER_CUT"));

        ReceiptDetails details = receipt.getDetails();
        ReceiptCustomization receiptCustomization = receipt.getReceiptCustomization();

        //Receipt Merchant
        ReceiptMerchant merchant = receipt.getMerchant();

        //Printing Logo if present.

        if (receiptCustomization != null &&
                receiptCustomization.getReceiptMerchantCustomization() != null &&
                StringUtils.isNotBlank(receiptCustomization.getReceiptMerchantCustomization().getLogoUrl())) {
            // The logo is printed only for a non-blank URL and is followed by one blank line
            // before the merchant block.
            printerSections.add(new PrinterSection("IMAGE", receiptCustomization.getReceiptMerchantCustomization().getLogoUrl()));
            printerSections.add(text(textFormatter.getEmptyLine()));
        }
        //Printing Merchant Information
        if (merchant.getName() != null)
            printerSections.add(text(merchant.getName(), PrinterSection.FONT_SIZE_BIG));
        if (merchant.getStreetAddress() != null)
            printerSections.add(text(merchant.getStreetAddress()));

        String address = textFormatter.formatMerchantAddress(receipt.getMerchant());
        // An empty formatted address adds no line at all, rather than a blank one.
        if (!address.isEmpty())
            printerSections.add(text(address));
        if (details.getDate() != null) {
            printerSections.add(text(textFormatter.formatShortDate(details.getDate())));
        }

        if (details.getTime() != null) {
            printerSections.add(text(textFormatter.formatTime(details.getTime())));
        }

        if (merchant.getOutletId() != null) {
            printerSections.add(text(textFormatter.formatMerchantOutletId(merchant.getOutletId())));
        }

        if (details.getTerminalId() != null) {
            String tid = textFormatter.formatTerminalId(details.getTerminalId());

            printerSections.add(text(tid));
        }

        if (receipt.getTransactionType() != null) {
            printerSections.add(text(textFormatter.formatPaymentType(receipt.getTransactionType())));
        }

        // Printing Card Information
        if (details.getMaskedAccountNum() != null) {
            printerSections.add(text(textFormatter.formatMaskedCardNumber(details.getMaskedAccountNum())));
        }
        // The application id, label and preferred name are skipped when empty as well as when
        // null, whereas the masked card number is checked only for null.
        if (details.getApplicationId() != null && !details.getApplicationId().isEmpty()) {
            printerSections.add(text(details.getApplicationId()));
        }
        if (details.getChipIndicator() != null) {
            printerSections.add(text(details.getChipIndicator().getStringValue()));
        }
        if (details.getApplicationLabel() != null && !details.getApplicationLabel().isEmpty()) {
            printerSections.add(text(details.getApplicationLabel()));
        }

        if (details.getApplicationPreferredName() != null && !details.getApplicationPreferredName().isEmpty()) {
            printerSections.add(text(details.getApplicationPreferredName()));
        }

        if (details.getPinStatement() != null) {
            // The pin statement's own value is never printed; its presence alone adds the
            // formatter's fixed verified text.
            printerSections.add(text(textFormatter.getPinVerifiedString()));
        }

        if (details.getRespCode() != null) {
            printerSections.add(text(textFormatter.formatResponseCode(details.getRespCode())));
        }

        //Printing Authorization Code
        if (details.getAuthCode() != null) {
            printerSections.add(text(textFormatter.formatAuthCode(details.getAuthCode())));
        }
        //Printing Reference Number
        if (details.getRefNumber() != null) {
            printerSections.add(text(textFormatter.formatReferenceNumber(details.getRefNumber())));
        }
        //Printing Receipt Employee Customisation
        if (receiptCustomization != null &&
                receiptCustomization.getReceiptEmployeeCustomization() != null &&
                StringUtils.isNotBlank(receiptCustomization.getReceiptEmployeeCustomization().getEmployeeName()) &&
                StringUtils.isNotBlank(receiptCustomization.getReceiptEmployeeCustomization().getEmployeePosition())) {
            // Both parts must be non-blank, so a position of "Server" with name "Alex" prints
            // "Server : Alex", while a missing name drops the whole line.
            String serverDetails = receiptCustomization.getReceiptEmployeeCustomization().getEmployeePosition() + " : " + receiptCustomization.getReceiptEmployeeCustomization().getEmployeeName();
            printerSections.add(text(serverDetails));
        }
        printerSections.add(text(textFormatter.getEmptyLine()));

        // Each string returned for the goods list becomes its own normal-size text section, in the
        // order returned.
        for (String line : textFormatter.formatItemsList(details.getDescriptionOfGoods(), details.getCurrency())) {
            printerSections.add(text(line));
        }

        printerSections.add(text(textFormatter.getSeparatorLine()));

        // The subtotal line is printed on every receipt, even when its value is zero.
        printerSections.add(text(textFormatter.formatSubtotal(details.getCurrency(), details.getSubtotal())));

        // The comparison with 0.0 is exact, so a tax of exactly zero is treated the same as no tax
        // and omitted; any other value, negative included, is printed.
        if (details.getSalesTax() != NO_VALUE) {
            printerSections.add(text(textFormatter.formatTaxes(details.getCurrency(), details.getSalesTax())));
        }

        if (details.getTip() != NO_VALUE) {
            printerSections.add(text(textFormatter.formatTip(details.getCurrency(), details.getTip())));
        }

        // The total is the receipt's stored amount, not a sum worked out here from subtotal, tax
        // and tip.
        printerSections.add(text(textFormatter.formatTotal(details.getCurrency(), details.getAmount())));

        //Printing Signature Image
        if (StringUtils.isBlank(details.getSignatureImageUrl())) {
            // Without a signature image, four blank lines leave room to sign by hand above the
            // hint text; with one, the image replaces all five lines.
            printerSections.add(text(textFormatter.getEmptyLine()));
            printerSections.add(text(textFormatter.getEmptyLine()));
            printerSections.add(text(textFormatter.getEmptyLine()));
            printerSections.add(text(textFormatter.getEmptyLine()));
            printerSections.add(text(textFormatter.getSignHintText()));
        } else {
            printerSections.add(new PrinterSection("IMAGE", details.getSignatureImageUrl()));
        }
        //Printing Receipt Merchant Customisation
        if (receiptCustomization != null &&
                receiptCustomization.getReceiptMerchantCustomization() != null &&
                StringUtils.isNotBlank(receiptCustomization.getReceiptMerchantCustomization().getGreetingMessage())) {
            // The greeting is framed by a separator and blank lines and centered by the formatter;
            // a blank greeting drops the whole block.
            printerSections.add(text(textFormatter.getSeparatorLine()));
            printerSections.add(text(textFormatter.getEmptyLine()));
            printerSections.add(text(textFormatter.centerText(receiptCustomization.getReceiptMerchantCustomization().getGreetingMessage())));
            printerSections.add(text(textFormatter.getEmptyLine()));
        }

        printerSections.add(text(textFormatter.getSeparatorLine()));
        printerSections.add(text(textFormatter.getEmptyLine()));
        // The owner line always prints, after the separator and one blank line.
        printerSections.add(text(textFormatter.formatReceiptOwner(receiptOwner)));
        printerSections.add(text(textFormatter.getEmptyLine()));
        printerSections.add(text(textFormatter.getEmptyLine()));
        // The three trailing blank lines feed paper past the text before the final cut.
        printerSections.add(text(textFormatter.getEmptyLine()));

        // The closing cut ends this receipt so the next one starts on fresh paper.
        printerSections.add(new PrinterSection("PAPER_CUT"));

        return printerSections;
    }

    /**
     * Plain lines go through this overload so they print at normal size.
     */
    private static PrinterSection text(String text) {
        return text(text, PrinterSection.FONT_SIZE_NORMAL);
    }

    /**
     * FONT_SIZE_NORMAL is the default size used by the one-argument overload.
     */
    private static PrinterSection text(String text, int fontSize) {
        // Text sections use the three-argument constructor with the "TEXT" tag, while images pass
        // the "IMAGE" tag and a URL, and cuts pass only their tag.
        return new PrinterSection("TEXT", text, fontSize);
    }
}
