/*
 * Removes a ticket for a merchant through the local storage gateway, emitting no value, only
 * completion or an error. The Completable base calls createCompletable inside Completable.defer
 * and applies its shared transformer. Nothing reaches the gateway until subscription, and each
 * subscription issues a fresh deleteTicket call with the stored merchant id and ticket.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

/**
 * Use case that deletes specified {@link Ticket} only in local storage.
 */
public class DeleteTicketUseCase extends AbstractCompletableUseCase {

    private final LocalStorageEntityGateway localStorageEntityGateway;
    private final long merchantId;
    private final Ticket ticket;

    public DeleteTicketUseCase(
            RxTransformerProvider rxTransformerProvider,
            LocalStorageEntityGateway localStorageEntityGateway,
            long merchantId,
            Ticket ticket
    ) {
        super(rxTransformerProvider);
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.merchantId = merchantId;
        this.ticket = ticket;
    }

    @Override
    protected Completable createCompletable() {
        return localStorageEntityGateway.deleteTicket(merchantId, ticket);
    }

}
