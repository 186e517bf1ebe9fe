/*
 * Reads a ticket, with its id and its list of ResponseTicketItem lines, from a response and
 * converts it into a domain Ticket.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.google.gson.annotations.SerializedName;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;

import java.util.List;

public class ResponseTicket extends AbstractTicket {

    @SerializedName("id")
    protected final Long id;

    @SerializedName("veeaTicketItemDetail")
    private final List<ResponseTicketItem> items;

    /**
     * createdAt and finalizedAt are primitive long here and are boxed into the inherited Long
     * fields, so a ticket built through this constructor always has both values.
     */
    public ResponseTicket(final Long id, final Long veeaMerchantId, final String name, final long createdAt,
                          final String notes, final long finalizedAt, final List<ResponseTicketItem> items,
                          final Double tip) {
        super(veeaMerchantId, name, notes, createdAt, finalizedAt, tip);
        this.id = id;
        this.items = items;
    }

    /**
     * Starts the builder from name, sets the other header fields, then adds each converted item in
     * list order. A null items list gives a ticket with no items added.
     */
    public Ticket toTicket() {
        final Ticket.TicketBuilder ticketBuilder = new Ticket.TicketBuilder(name).setId(id).setNotes(notes).setTip(tip)
                .setCreatedAt(createdAt).setFinalizedAt(finalizedAt);

        if (items != null) {
            for (final ResponseTicketItem item : items) {
                ticketBuilder.addTicketItem(item.toTicketItem());
            }
        }

        return ticketBuilder.createTicket();
    }
}
