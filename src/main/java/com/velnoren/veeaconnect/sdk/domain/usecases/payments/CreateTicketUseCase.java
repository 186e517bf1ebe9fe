/*
 * Saves the given ticket under one merchant id through the local storage gateway and emits the
 * Ticket the gateway returns. The inputs are fixed at construction. Because the base class wraps
 * createSingle in Single.defer, the gateway's createTicket is called again on every subscription,
 * so a retry or a second subscriber repeats the save request.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

/**
 * Use case that creates new {@link Ticket} instance in local storage.
 */
public class CreateTicketUseCase extends AbstractSingleUseCase<Ticket> {

    private final LocalStorageEntityGateway localStorageEntityGateway;
    private final long veeaMerchantId;
    private final Ticket ticket;

    public CreateTicketUseCase(
            RxTransformerProvider rxTransformerProvider,
            LocalStorageEntityGateway localStorageEntityGateway,
            long veeaMerchantId,
            Ticket ticket
    ) {
        super(rxTransformerProvider);
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.veeaMerchantId = veeaMerchantId;
        this.ticket = ticket;
    }

    @Override
    protected Single<Ticket> createSingle() {
        return localStorageEntityGateway.createTicket(veeaMerchantId, ticket);
    }

}
