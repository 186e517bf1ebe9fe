/*
 * Creates a ticket for one merchant through the gateway's VeeaPay call and emits the gateway's
 * result, a pair of a string and a ticket. Like the plain remote create, it sends a builder copy
 * with the local entity id and finalized timestamp cleared. Unlike that create, errors pass
 * through without being logged.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import org.apache.commons.lang3.tuple.Pair;

import rx.Single;

public class CreateTicketRemoteVeeaPayUseCase extends AbstractSingleUseCase<Pair<String, Ticket>> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final Ticket ticket;
    private final long veeaMerchantId;


    public CreateTicketRemoteVeeaPayUseCase(RxTransformerProvider rxTransformerProvider,
                                            PaymentsEntityGateway paymentsEntityGateway,
                                            long veeaMerchantId, Ticket ticket) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.veeaMerchantId = veeaMerchantId;

        this.ticket = ticket;

    }

    @Override
    protected Single<Pair<String, Ticket>> createSingle() {

        // The string half of the pair comes from the gateway, and this use case passes the whole
        // pair on untouched.
        return paymentsEntityGateway
                .createTicketVeeaPay(veeaMerchantId, new Ticket.TicketBuilder(ticket)
                        .clearLocalEntityId()
                        .clearFinalizedAt()
                        .createTicket()
                );
    }

}
