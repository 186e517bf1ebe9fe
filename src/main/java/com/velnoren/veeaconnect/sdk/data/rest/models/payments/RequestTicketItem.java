/*
 * Request form of a ticket line. It copies the id, inventory item id, name, notes, cost, tax
 * percentage and quantity from a domain TicketItem, which must not be null.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.velnoren.veeaconnect.sdk.domain.entities.payments.TicketItem;

public class RequestTicketItem extends AbstractTicketItem {

    public RequestTicketItem(final TicketItem ticketItem) {
        super(ticketItem.getId(), ticketItem.getInventoryItemId(), ticketItem.getName(), ticketItem.getNotes(),
                ticketItem.getCost(), ticketItem.getTaxPercentage(), ticketItem.getQuantity());
    }
}
