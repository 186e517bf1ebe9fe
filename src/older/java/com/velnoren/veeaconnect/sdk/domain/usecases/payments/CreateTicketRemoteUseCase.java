/*
 * Creates a ticket for a merchant through the payments gateway, then emits a Ticket rebuilt from
 * the given one that carries the new id. The gateway call runs on each subscription through the
 * base class's deferred execute.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

/**
 * Use case that creates new {@link Ticket} instance in Veea Connect DB.
 * Corresponding ticket also have backend-specific identifier.
 */
public class CreateTicketRemoteUseCase extends AbstractSingleUseCase<Ticket> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final long veeaMerchantId;
    private final Ticket ticket;

    public CreateTicketRemoteUseCase(
            RxTransformerProvider rxTransformerProvider,
            PaymentsEntityGateway paymentsEntityGateway,
            long veeaMerchantId,
            Ticket ticket
    ) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.veeaMerchantId = veeaMerchantId;
        this.ticket = ticket;
    }

    @Override
    protected Single<Ticket> createSingle() {
        // The gateway emits the new id, and map builds the result with that id and a null local
        // entity id. If the gateway emits 42, the ticket comes back with id 42 and no local entity
        // id. On a gateway error, map is skipped and the error reaches the subscriber.
        return paymentsEntityGateway.createTicket(veeaMerchantId, ticket)
                .map(id -> new Ticket.TicketBuilder(ticket)
                        .setId(id)
                        .setLocalEntityId(null)
                        .createTicket());
    }

}
