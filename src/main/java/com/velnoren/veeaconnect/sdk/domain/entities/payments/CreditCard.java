/*
 * Describes a card from its BIN data: the constructor rejects null or empty BIN data, derives a
 * network code through Util.PaymentData.getCardTypeFrom and labels the card "Credit" or "Debit".
 * getPrintableNetworkName turns the network code into a name, and getCardNetwork passes that name
 * to CardNetwork.fromString. Only hiddenPan and cardType can change after construction.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import com.velnoren.veeaconnect.sdk.domain.entities.CardNetwork;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

public final class CreditCard {

    /**
     * Null until setHiddenPan is called; the constructor never sets it.
     */
    private String hiddenPan;
    private Integer networkName;
    private String bin;
    private String cardType;
    private final String selectedAppName;
    private final boolean isEmvCapable;


    public CreditCard(
            String binData,
            boolean isEMVCapable,
            boolean isCredit,
            String selectedAppName) {
        isEmvCapable = isEMVCapable;
        this.selectedAppName = selectedAppName;
        // StringUtils.isEmpty is true for both null and "", so either throws
        // IllegalArgumentException.
        if (StringUtils.isEmpty(binData)) {
            throw new IllegalArgumentException("bin data is null or empty");
        } else {
            bin = binData;
            networkName = Util.PaymentData.getCardTypeFrom(binData);
            // The constructor gives only "Credit" or "Debit", but setCardType can later store any
            // string.
            if (isCredit) {
                cardType = "Credit";
            } else {
                cardType = "Debit";
            }
        }
    }

    public String getHiddenPan() {
        return hiddenPan;
    }

    public void setHiddenPan(String hiddenPan) {
        this.hiddenPan = hiddenPan;
    }

    public Integer getNetworkName() {
        return networkName;
    }

    public String getBin() {
        return bin;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getSelectedAppName() {
        return selectedAppName;
    }

    public boolean isEmvCapable() {
        return isEmvCapable;
    }

    /**
     * Passes an empty selectedAppName rather than null.
     */
    public static CreditCard create(
            String binData,
            boolean isEMVCapable,
            boolean isCredit) {
        return new CreditCard(binData, isEMVCapable, isCredit, "");
    }

    public static String getPrintableNetworkName(Integer networkName) {

        String name;

        // Switching on an Integer unboxes it, so a null networkName throws NullPointerException;
        // codes with no case, such as UNIONPAY 7, PAYPAL 8 or -1, fall to default, so 8 gives
        // "UNKNOWN".
        switch (networkName) {
            case AppConstant.Card.VISA:
                name = "VISA";
                break;
            case AppConstant.Card.MASTER:
                name = "MASTERCARD";
                break;
            case AppConstant.Card.DISCOVER:
                name = "DISCOVER";
                break;
            case AppConstant.Card.AMEX:
                name = "AMEX";
                break;
            case AppConstant.Card.JCB:
                name = "JCB";
                break;
            case AppConstant.Card.DINERS:
                name = "DINERS";
                break;
            case AppConstant.Card.MAESTRO:
                name = "MAESTRO";
                break;
            default:
                name = "UNKNOWN";
        }
        return name;
    }

    public CardNetwork getCardNetwork() {

        // Network codes outside 0 to 6 reach fromString as "UNKNOWN".
        return CardNetwork.fromString(getPrintableNetworkName(networkName));
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("hiddenPan", hiddenPan)
                .append("networkName", networkName)
                .append("bin", bin)
                .append("cardType", cardType)
                .append("selectedAppName", selectedAppName)
                .append("isEmvCapable", isEmvCapable)
                .toString();
    }
}
