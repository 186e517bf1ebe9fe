/*
 * Starts a payment for one ticket through the presentation gateway's startPayment. It differs from
 * the direct variant only in the gateway method it calls.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

public class StartTicketPaymentUseCase extends AbstractCompletableUseCase {

    private final PresentationEntityGateway presentationEntityGateway;
    /**
     * Passed to the gateway unchanged, and this use case does not check it.
     */
    private final Ticket ticket;

    public StartTicketPaymentUseCase(RxTransformerProvider rxTransformerProvider,
                                     PresentationEntityGateway presentationEntityGateway,
                                     Ticket ticket) {
        super(rxTransformerProvider);
        this.presentationEntityGateway = presentationEntityGateway;
        this.ticket = ticket;
    }

    @Override
    protected Completable createCompletable() {
        // Nothing happens until subscription. Each subscription repeats the call, and a thrown
        // exception turns into the Completable's error.
        return Completable.fromAction(() -> presentationEntityGateway.startPayment(ticket));
    }
}
