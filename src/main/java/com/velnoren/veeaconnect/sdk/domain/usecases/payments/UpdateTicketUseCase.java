/*
 * Saves a changed ticket for one merchant in local storage as a Completable use case. The merchant
 * id and ticket are captured at construction and passed unchanged to the local storage gateway's
 * update call.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

public class UpdateTicketUseCase extends AbstractCompletableUseCase {

    private final LocalStorageEntityGateway localStorageEntityGateway;
    private final long merchantId;
    private final Ticket ticket;

    public UpdateTicketUseCase(RxTransformerProvider rxTransformerProvider,
                               LocalStorageEntityGateway localStorageEntityGateway,
                               long merchantId, Ticket ticket) {
        super(rxTransformerProvider);
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.merchantId = merchantId;
        this.ticket = ticket;
    }

    @Override
    protected Completable createCompletable() {
        // The gateway's Completable is returned as is, so its completion or any error reaches the
        // subscriber directly, with no retry or fallback.
        return localStorageEntityGateway.updateTicket(merchantId, ticket);
    }
}
