/*
 * Deletes a ticket through the payments gateway and reports only completion or an error. It
 * extends the Completable base, whose execute defers createCompletable and composes the
 * Completable transformer. As a result, the gateway's deleteTicket is called on each subscription
 * with the merchant id and ticket captured at construction, and never before a subscription.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

/**
 * Use case that deletes {@link Ticket} instance from Veea Connect DB.
 */
public class DeleteTicketRemoteUseCase extends AbstractCompletableUseCase {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final long veeaMerchantId;
    private final Ticket ticket;

    public DeleteTicketRemoteUseCase(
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
    protected Completable createCompletable() {
        return paymentsEntityGateway.deleteTicket(veeaMerchantId, ticket);
    }

}
