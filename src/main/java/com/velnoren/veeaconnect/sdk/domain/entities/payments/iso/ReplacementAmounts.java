/*
 * Builds the replacement-amounts field as one string of four fixed-width parts, each zero-padded
 * from the original amount's data.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class ReplacementAmounts extends ISOField {

    public String buildActualTransactionAmout(boolean isPartial, Amount orgAmount) {
        String amount;
        if (isPartial) {
            // Only a partial transaction carries the original amount here; otherwise this part is
            // twelve zeros.
            amount = padLeadingZeros(orgAmount.getData(), 12);
        } else {
            amount = padLeadingZeros("0", 12);
        }
        return amount;
    }

    public String buildActualAmountSettlement(Amount orgAmount) {
        return padLeadingZeros(orgAmount.getData(), 12);
    }

    public String buildSurchargeFee(boolean isCredit, Amount orgAmount) {
        String surchargeFee = padLeadingZeros(orgAmount.getData(), 8);

        if (isCredit) {
            // The one-letter sign prefix makes each surcharge part nine characters long. The full
            // message is then 12 + 12 + 9 + 9 = 42 characters when the amount fits its width.
            surchargeFee = "C" + surchargeFee;
        } else {
            surchargeFee = "D" + surchargeFee;
        }
        return surchargeFee;
    }

    public String buildSurchargeFeeSettlement(boolean isCredit, Amount orgAmount) {
        String surchargeFeeSettlement = padLeadingZeros(orgAmount.getData(), 8);

        if (isCredit) {
            surchargeFeeSettlement = "C" + surchargeFeeSettlement;
        } else {
            surchargeFeeSettlement = "D" + surchargeFeeSettlement;
        }
        return surchargeFeeSettlement;
    }

    public String buildFullReplacementAmountMessgae(boolean isCredit, boolean isPartial, Amount orgAmount) {
        return buildActualTransactionAmout(isPartial, orgAmount) +
                buildActualAmountSettlement(orgAmount) +
                buildSurchargeFee(isCredit, orgAmount) +
                buildSurchargeFeeSettlement(isCredit, orgAmount);
    }

    private String padLeadingZeros(String data, int totalSize) {
        // Right-aligns data in a space-filled field of totalSize, then turns every space into '0'.
        // For example, "1500" with width 12 becomes "000000001500". Data longer than totalSize is
        // not cut.
        return String.format("%" + totalSize + "s", data).replace(' ', '0');
    }

    public ReplacementAmounts() {
        setFieldNum("095");

    }
}
