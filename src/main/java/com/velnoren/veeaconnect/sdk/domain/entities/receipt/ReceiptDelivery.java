/*
 * Pairs a delivery channel with a recipient string to say where a receipt is sent, and maps
 * channel text to a Channel constant. Both fields are final and set once by the constructor with
 * no checks, so either may be null.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.receipt;

import java.io.Serializable;
import java.util.Locale;

public class ReceiptDelivery implements Serializable {
    private final Channel channel;
    private final String recipient;

    /**
     * Enum represents all possible receipts-delivery channels
     */
    public enum Channel {
        SMS("SMS"),
        EMAIL("EMAIL");

        private final String stringVal;

        Channel(String stringVal) {
            this.stringVal = stringVal;
        }

        /**
         * Trims and lowercases both sides with Locale.US, so " Email " finds EMAIL, and the result
         * does not depend on the default locale. Null input, or text that matches no constant,
         * returns null rather than throwing.
         */
        public static Channel fromString(String channel) {
            if (channel == null) {
                return null;
            }

            for (Channel value : Channel.values()) {
                if (value.stringVal.trim().toLowerCase(Locale.US).equals(channel.trim().toLowerCase(Locale.US))) {
                    return value;
                }
            }

            return null;
        }

        public String getStringVal() {
            return stringVal;
        }
    }

    public ReceiptDelivery(Channel channel,
                           String recipient) {
        this.channel = channel;
        this.recipient = recipient;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getRecipient() {
        return recipient;
    }
}
