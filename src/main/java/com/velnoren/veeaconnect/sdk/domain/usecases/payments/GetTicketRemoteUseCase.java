/*
 * Fetches one ticket by its id through the payments gateway and emits it as a Single. The id is
 * fixed at construction. The base class's execute defers createSingle, so each subscription
 * repeats the gateway request.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

/**
 * Use case that retrieves details of a specified {@link Ticket} instance by its identifier.
 */
public class GetTicketRemoteUseCase extends AbstractSingleUseCase<Ticket> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    /**
     * This id goes to the payments gateway, whereas GetTicketUseCase looks tickets up by a local
     * id in local storage.
     */
    private final long ticketId;

    public GetTicketRemoteUseCase(
            RxTransformerProvider rxTransformerProvider,
            PaymentsEntityGateway paymentsEntityGateway,
            long ticketId
    ) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.ticketId = ticketId;
    }

    @Override
    protected Single<Ticket> createSingle() {
        return paymentsEntityGateway.getTicket(ticketId);
    }

}
