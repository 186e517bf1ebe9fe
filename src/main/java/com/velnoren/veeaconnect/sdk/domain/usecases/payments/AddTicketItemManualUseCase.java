/*
 * Produces a new Ticket, built from the given one, with one manually entered item added from a
 * name, cost and tax rate. Unlike the inventory variant, no inventory id is set and the quantity
 * is fixed. The building runs inside the Single when it is subscribed.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TicketItem;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

/**
 * Use case that creates new {@link Ticket} instance
 * with new manual {@link TicketItem} based on specified data.
 */
public class AddTicketItemManualUseCase extends AbstractSingleUseCase<Ticket> {

    /**
     * Every manual item is created with this quantity; callers cannot choose another.
     */
    private static final int DEFAULT_QUANTITY = 1;

    private final Ticket ticket;
    private final String name;
    private final Double cost;
    private final Double taxRate;

    public AddTicketItemManualUseCase(
            RxTransformerProvider rxTransformerProvider,
            Ticket ticket,
            String name,
            Double cost,
            Double taxRate
    ) {
        super(rxTransformerProvider);
        this.ticket = ticket;
        this.name = name;
        this.cost = cost;
        this.taxRate = taxRate;
    }

    @Override
    protected Single<Ticket> createSingle() {
        // taxRate goes to setTaxPercentage, the same setter the inventory variant feeds with its
        // tax percentage. fromCallable defers the building and reports builder exceptions as
        // onError.
        return Single.fromCallable(() ->
                new Ticket.TicketBuilder(ticket)
                        .addTicketItem(new TicketItem.Builder(name)
                                .setCost(cost)
                                .setTaxPercentage(taxRate)
                                .setQuantity(DEFAULT_QUANTITY)
                                .createTicketItem())
                        .createTicket());
    }

}
