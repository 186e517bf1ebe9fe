/*
 * Looks up one ticket in local storage by its local id and emits it through the shared Single
 * transformer. Unlike the merchant-scoped calls in this package, no merchant id is passed: the
 * local id alone selects the ticket. Each subscription triggers a new gateway lookup, because the
 * base class defers createSingle.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

/**
 * Use case that retrieves details of a specified {@link Ticket} instance by its local identifier.
 */
public class GetTicketUseCase extends AbstractSingleUseCase<Ticket> {

    private final LocalStorageEntityGateway localStorageEntityGateway;
    private final long localTicketId;

    public GetTicketUseCase(
            RxTransformerProvider rxTransformerProvider,
            LocalStorageEntityGateway localStorageEntityGateway,
            long localTicketId
    ) {
        super(rxTransformerProvider);
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.localTicketId = localTicketId;
    }

    @Override
    protected Single<Ticket> createSingle() {
        return localStorageEntityGateway.getTicket(localTicketId);
    }

}
