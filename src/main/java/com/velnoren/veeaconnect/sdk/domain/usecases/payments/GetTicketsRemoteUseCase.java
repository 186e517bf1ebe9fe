/*
 * Fetches the ticket list for one merchant through the payments gateway and emits it unchanged as
 * one List. The merchant id is set at construction. Because the inherited execute wraps
 * createSingle in Single.defer, every subscription, including a retry, calls getTickets again.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.List;

import rx.Single;

/**
 * Use case that retrieves collection of {@link Ticket} instances from Veea Connect DB.
 */
public class GetTicketsRemoteUseCase extends AbstractSingleUseCase<List<Ticket>> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final long veeaMerchantId;

    public GetTicketsRemoteUseCase(
            RxTransformerProvider rxTransformerProvider,
            PaymentsEntityGateway paymentsEntityGateway,
            long veeaMerchantId
    ) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.veeaMerchantId = veeaMerchantId;
    }

    @Override
    protected Single<List<Ticket>> createSingle() {
        return paymentsEntityGateway.getTickets(veeaMerchantId);
    }

}
