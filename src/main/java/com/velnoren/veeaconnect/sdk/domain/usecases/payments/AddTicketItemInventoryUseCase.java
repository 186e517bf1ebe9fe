/*
 * Produces a new Ticket, built from the given ticket, with one extra item made from inventory
 * details: inventory id, name, cost, tax percentage and quantity. No gateway is involved. All of
 * the building happens inside the Single when it is subscribed, under the transformer that the
 * base class applies.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TicketItem;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

/**
 * Use case that creates new {@link Ticket} instance
 * with new {@link TicketItem} based on specified inventory item.
 */
public class AddTicketItemInventoryUseCase extends AbstractSingleUseCase<Ticket> {

    private final Ticket ticket;
    private final Long inventoryItemId;
    private final String name;
    private final Double cost;
    private final Double taxPercentage;
    private final Double quantity;

    public AddTicketItemInventoryUseCase(
            RxTransformerProvider rxTransformerProvider,
            Ticket ticket,
            Long inventoryItemId,
            String name,
            Double cost,
            Double taxPercentage,
            Double quantity
    ) {
        super(rxTransformerProvider);
        this.ticket = ticket;
        this.inventoryItemId = inventoryItemId;
        this.name = name;
        this.cost = cost;
        this.taxPercentage = taxPercentage;
        this.quantity = quantity;
    }

    @Override
    protected Single<Ticket> createSingle() {
        // Single.fromCallable delays both builders until subscription. Any exception they throw
        // arrives as an onError of the Single instead of being thrown by execute. Each
        // subscription builds a fresh ticket from the same stored inputs.
        return Single.fromCallable(() ->
                new Ticket.TicketBuilder(ticket)
                        .addTicketItem(new TicketItem.Builder(name)
                                .setInventoryItemId(inventoryItemId)
                                .setCost(cost)
                                .setTaxPercentage(taxPercentage)
                                .setQuantity(quantity)
                                .createTicketItem())
                        .createTicket());
    }

}
