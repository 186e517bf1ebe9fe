/*
 * Sends a ticket to the payments gateway to be created under one merchant and emits the ticket the
 * gateway returns. The caller's ticket is not sent as it is. A builder copy with its local entity
 * id and finalized timestamp cleared is sent instead. Any failure is logged under this class's tag
 * before it reaches the subscriber.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

public class CreateTicketRemoteUseCase extends AbstractSingleUseCase<Ticket> {
    private static final String TAG = "CreateTicketRemoteUseCase(SDK)";

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final Ticket ticket;
    private final long veeaMerchantId;


    public CreateTicketRemoteUseCase(RxTransformerProvider rxTransformerProvider,
                                     PaymentsEntityGateway paymentsEntityGateway,
                                     long veeaMerchantId, Ticket ticket) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.veeaMerchantId = veeaMerchantId;

        this.ticket = ticket;

    }

    @Override
    protected Single<Ticket> createSingle() {
        // The cleared copy is built afresh each time createSingle runs, from the ticket given at
        // construction.
        return paymentsEntityGateway
                .createTicket(veeaMerchantId, new Ticket.TicketBuilder(ticket)
                        .clearLocalEntityId()
                        .clearFinalizedAt()
                        .createTicket()
                ).doOnError(throwable -> Log.e(TAG, throwable));
    }

}
