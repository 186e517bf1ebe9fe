/*
 * Response form of a ticket line, built on AbstractTicketItem and converted into a domain
 * TicketItem.
 */
package com.velnoren.veeaconnect.sdk.data.rest.models.payments;

import com.velnoren.veeaconnect.sdk.domain.entities.payments.TicketItem;

public class ResponseTicketItem extends AbstractTicketItem {

    public ResponseTicketItem(final Long itemId, final Long inventoryItemId, final String name, final String notes,
                              final Double cost, final Double taxPercentage, final Double quantity) {
        super(itemId, inventoryItemId, name, notes, cost, taxPercentage, quantity);
    }

    /**
     * Copies all seven inherited fields into a TicketItem.Builder that starts from name, and
     * createTicketItem builds the result.
     */
    public TicketItem toTicketItem() {
        return new TicketItem.Builder(name).setId(itemId).setInventoryItemId(inventoryItemId).setNotes(notes)
                .setCost(cost).setTaxPercentage(taxPercentage).setQuantity(quantity).createTicketItem();
    }
}
