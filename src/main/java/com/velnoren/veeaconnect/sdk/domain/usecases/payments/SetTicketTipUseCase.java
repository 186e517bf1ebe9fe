/*
 * Builds a new Ticket from the given one with its tip set to the supplied value, without any
 * gateway call. The building runs in Single.fromCallable, so it happens on subscription, and any
 * builder exception arrives as onError rather than being thrown by execute.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

/**
 * Use case that creates new {@link Ticket} instance setting specified tip value.
 */
public class SetTicketTipUseCase extends AbstractSingleUseCase<Ticket> {

    private final Ticket ticket;
    private final Double tip;

    public SetTicketTipUseCase(
            RxTransformerProvider rxTransformerProvider,
            Ticket ticket,
            Double tip
    ) {
        super(rxTransformerProvider);
        this.ticket = ticket;
        this.tip = tip;
    }

    @Override
    protected Single<Ticket> createSingle() {
        return Single.fromCallable(() -> new Ticket.TicketBuilder(ticket)
                .setTip(tip)
                .createTicket());
    }

}
