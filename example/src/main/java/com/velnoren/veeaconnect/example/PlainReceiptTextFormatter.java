/*
 * Builds each receipt line as a string held to a fixed printer width. Most fields go through
 * columns, which puts a label at the left edge and the value flush right. Headings go through
 * centerText, and free text goes through cut. The width comes from the constructor and is shared
 * by every method. Card lines first get their digit grouping from an internal
 * PlainCardTextFormatter. Money goes through amount, which hands only USD to
 * PaymentCurrencyFormatter.
 */
package com.velnoren.veeaconnect.example;

import com.velnoren.veeaconnect.sdk.data.websocket.helpers.ReceiptTextFormatter;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentCurrency;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptMerchant;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaymentCurrencyFormatter;
import com.velnoren.veeaconnect.sdk.domain.helpers.RoundingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Plain receipt lines for a printer of a fixed width: a label on the left and its value on the
 * right, cut to the width. Dates come as MMDD and times as hhmmss (the ISO request's local date
 * and time) and print as MM/DD and hh:mm:ss. USD amounts print as "$1,234.50", others as
 * "CNY 1234.50".
 */
public class PlainReceiptTextFormatter implements ReceiptTextFormatter {
    /**
     * The only constructor takes an int, so the value the Provider is given becomes the printer
     * width.
     */
    public static final ReceiptTextFormatter.Provider PROVIDER = PlainReceiptTextFormatter::new;

    /**
     * Line length in characters that columns, cut, centerText and the separator and signature
     * lines are all held to.
     */
    private final int width;
    private final PlainCardTextFormatter cardTextFormatter = new PlainCardTextFormatter();

    public PlainReceiptTextFormatter(int printerWidthChars) {
        this.width = printerWidthChars;
    }

    @Override
    public String formatMaskedCardNumber(String maskedCardNumber) {
        return columns("Card", cardTextFormatter.formatMaskedCardNumber(maskedCardNumber));
    }

    @Override
    public String formatShortDate(String dtTransaction) {
        // Only exactly four digits are reformatted, so "0315" gives "03/15"; any other input, such
        // as "315", is printed unchanged.
        String date = dtTransaction.matches("\\d{4}") ? dtTransaction.substring(0, 2) + "/" + dtTransaction.substring(2) : dtTransaction;
        return columns("Date", date);
    }

    @Override
    public String formatTime(String dtTransaction) {
        // Exactly six digits such as "143005" give "14:30:05"; any other length passes through
        // unchanged.
        String time = dtTransaction.matches("\\d{6}")
                ? dtTransaction.substring(0, 2) + ":" + dtTransaction.substring(2, 4) + ":" + dtTransaction.substring(4)
                : dtTransaction;
        return columns("Time", time);
    }

    /**
     * City, state and country; blank parts are left out, so no part gives "".
     */
    @Override
    public String formatMerchantAddress(ReceiptMerchant merchant) {
        List<String> parts = new ArrayList<>();
        // Parts are kept in the order city, state, country and trimmed. The joined text is then
        // cut, so a long address is truncated on the right rather than wrapped.
        for (String part : new String[]{merchant.getCity(), merchant.getState(), merchant.getCountry()}) {
            if (StringUtils.isNotBlank(part)) {
                parts.add(part.trim());
            }
        }
        return cut(String.join(", ", parts));
    }

    @Override
    public String formatMerchantOutletId(String merchantOutletId) {
        return columns("Outlet", merchantOutletId);
    }

    @Override
    public String formatTerminalId(String terminalId) {
        // Only the terminal id is trimmed. Surrounding spaces would otherwise count toward the
        // width and shorten the room left for the label.
        return columns("Terminal", terminalId.trim());
    }

    @Override
    public String formatPaymentType(PaymentType paymentType) {
        // A fixed Locale.US keeps the upper-casing the same whatever the device locale is.
        return centerText(paymentType.getStringValue().toUpperCase(Locale.US));
    }

    @Override
    public String getPinVerifiedString() {
        return "PIN VERIFIED";
    }

    @Override
    public String formatResponseCode(String responseCode) {
        return columns("Response", responseCode);
    }

    @Override
    public String formatAuthCode(String authCode) {
        return columns("Auth code", authCode);
    }

    @Override
    public String formatReferenceNumber(String referenceNumber) {
        return columns("Reference", referenceNumber);
    }

    /**
     * One line per item with its line total: the amount of an item is its unit cost (as
     * ReceiptTransformer fills it from a ticket item), times its quantity.
     */
    @Override
    public List<String> formatItemsList(List<ReceiptDetails.DescriptionOfGoods> descriptionOfGoods, PaymentCurrency currency) {
        List<String> lines = new ArrayList<>();
        if (descriptionOfGoods != null) {
            for (ReceiptDetails.DescriptionOfGoods goods : descriptionOfGoods) {
                // With width 20, quantity 2 and unit amount 1.25 in CNY, the value is "CNY 2.50"
                // (8 chars). That leaves room 11 for the 10-char label "2 x Coffee", plus 2
                // padding spaces. A null list yields no lines.
                lines.add(columns(goods.getQuantity() + " x " + goods.getItemDescription(),
                        amount(currency, RoundingHelper.roundCurrency(goods.getQuantity() * goods.getAmmount()))));
            }
        }
        return lines;
    }

    @Override
    public String formatSubtotal(PaymentCurrency currency, double subtotal) {
        return columns("Subtotal", amount(currency, subtotal));
    }

    @Override
    public String formatTaxes(PaymentCurrency currency, Double taxes) {
        // A missing tax prints as a zero amount rather than leaving the line out; formatTip does
        // the same for tip.
        return columns("Tax", amount(currency, taxes == null ? 0 : taxes));
    }

    @Override
    public String formatTip(PaymentCurrency currency, Double tip) {
        return columns("Tip", amount(currency, tip == null ? 0 : tip));
    }

    @Override
    public String formatTotal(PaymentCurrency currency, double total) {
        return columns("TOTAL", amount(currency, total));
    }

    @Override
    public String getSeparatorLine() {
        return StringUtils.repeat('-', width);
    }

    @Override
    public String getEmptyLine() {
        return "";
    }

    @Override
    public String getSignHintText() {
        // Width 5 gives "X____", a signature mark followed by an underline filling the rest of the
        // line.
        return cut("X" + StringUtils.repeat('_', width - 1));
    }

    @Override
    public String formatReceiptOwner(Receipt.Owner receiptOwner) {
        // Any owner other than MERCHANT, including null, gets the customer heading.
        return centerText(receiptOwner == Receipt.Owner.MERCHANT ? "MERCHANT COPY" : "CUSTOMER COPY");
    }

    @Override
    public String centerText(String value) {
        String text = cut(value);
        // Only left padding is added, and integer division rounds it down. "MERCHANT COPY" (13
        // chars) at width 32 gets 9 spaces, giving a 22-char line.
        return StringUtils.repeat(' ', (width - text.length()) / 2) + text;
    }

    private static String amount(PaymentCurrency currency, double value) {
        if (currency == PaymentCurrency.USD) {
            return PaymentCurrencyFormatter.amountToString(currency, value);
        }
        // Non-USD values use the US locale, so the decimal mark is always '.' with no grouping. A
        // null currency prints the bare number, e.g. 1234.5 as "1234.50".
        return (currency == null ? "" : currency.name() + " ") + String.format(Locale.US, "%.2f", value);
    }

    /**
     * The label on the left, the value on the right; the label is cut first when both do not fit.
     */
    private String columns(String label, String value) {
        String right = value == null ? "" : value;
        // room is what remains for the label after the value and one separating space. A value of
        // 18 chars at width 20 leaves room 1, so "Card" is cut to "C".
        int room = width - right.length() - 1;
        if (room <= 0) {
            return cut(right);
        }
        String left = label.length() > room ? label.substring(0, room) : label;
        return left + StringUtils.repeat(' ', width - left.length() - right.length()) + right;
    }

    private String cut(String text) {
        // Text that fits is returned as is; longer text keeps its first width characters.
        return text.length() > width ? text.substring(0, width) : text;
    }
}
