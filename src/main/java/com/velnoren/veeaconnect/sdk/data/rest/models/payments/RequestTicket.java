/*
 * Turns a domain Ticket into the request body for sending a ticket. The header fields go to
 * AbstractTicket, and each TicketItem is wrapped in a RequestTicketItem under the key
 * veeaTicketItemDetail.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TicketItem;

import java.util.ArrayList;
import java.util.List;

public class RequestTicket extends AbstractTicket {

    @SerializedName("veeaTicketItemDetail")
    private final List<RequestTicketItem> items;

    /**
     * The merchant id comes from the caller, not from the Ticket. ticket must not be null.
     */
    public RequestTicket(final long veeaMerchantId, final Ticket ticket) {
        super(veeaMerchantId, ticket.getName(), ticket.getNotes(), ticket.getCreatedAt(), ticket.getFinalizedAt(),
                ticket.getTip());

        // A null item list stays null instead of becoming empty, while an empty list is still sent
        // as an empty array. Items keep the ticket's order.
        if (ticket.getItems() != null) {
            final List<RequestTicketItem> items = new ArrayList<>();
            for (final TicketItem ticketItem : ticket.getItems()) {
                items.add(new RequestTicketItem(ticketItem));
            }
            this.items = items;
        } else {
            this.items = null;
        }
    }
}
