/*
 * Reads the tickets that the local storage gateway holds for one merchant and emits them unchanged
 * as one List. The merchant id is fixed at construction. The base class defers createSingle, so
 * each subscription makes a fresh gateway call, and the shared Single transformer is applied to
 * the result.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import rx.Single;

/**
 * Use case that gets all {@link Ticket} instances from local storage.
 */
public class GetTicketsUseCase extends AbstractSingleUseCase<List<Ticket>> {

    private final LocalStorageEntityGateway localStorageEntityGateway;
    private final long veeaMerchantId;

    public GetTicketsUseCase(
            RxTransformerProvider rxTransformerProvider,
            LocalStorageEntityGateway localStorageEntityGateway,
            long veeaMerchantId
    ) {
        super(rxTransformerProvider);
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.veeaMerchantId = veeaMerchantId;
    }

    @Override
    protected Single<List<Ticket>> createSingle() {
        return localStorageEntityGateway.getTickets(veeaMerchantId);
    }

}
