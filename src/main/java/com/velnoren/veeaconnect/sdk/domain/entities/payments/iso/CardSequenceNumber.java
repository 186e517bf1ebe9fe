package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

/*Number assigned to a card and used to differentiate between cards with the same PAN.
 * setData prefixes the value with a zero.
 */
public class CardSequenceNumber extends ISOField<String> {

    public CardSequenceNumber() {
        setFieldNum("023");
    }

    /**
     * Stores val as given, without the leading zero that setData adds.
     */
    public CardSequenceNumber(String val) {
        setFieldNum("023");
        data = val;
    }

    /**
     * "01" becomes "001"; null becomes "0null".
     */
    @Override
    public void setData(String data) {
        super.setData("0" + data);
    }
}
