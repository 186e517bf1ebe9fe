/*
 * Response to creating a ticket, carrying the new ticket's id from the key ticketId;
 * ResponseCreateVeeaPayTicket extends it.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;

public class ResponseCreateTicket {

    @SerializedName("ticketId")
    private final long ticketId;

    public ResponseCreateTicket(final long ticketId) {
        this.ticketId = ticketId;
    }

    public long getTicketId() {
        return ticketId;
    }
}
