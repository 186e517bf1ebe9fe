/*
 * Ticket-creation response that adds a string from the JSON key code, returned by getQrCode, next
 * to the inherited ticketId.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;

public class ResponseCreateVeeaPayTicket extends ResponseCreateTicket {

    @SerializedName("code")
    private final String qrCode;

    public ResponseCreateVeeaPayTicket(final long ticketId, final String qrCode) {
        super(ticketId);
        this.qrCode = qrCode;
    }

    public String getQrCode() {
        return qrCode;
    }
}
