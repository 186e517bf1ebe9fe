/*
 * Starts a direct payment for one ticket through the presentation gateway's startPaymentDirect,
 * wrapped in a Completable.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

public class StartTicketPaymentDirectUseCase extends AbstractCompletableUseCase {

    private final PresentationEntityGateway presentationEntityGateway;
    /**
     * Held as passed and read only when the action runs, so the object's state at subscription
     * time is what the gateway receives.
     */
    private final Ticket ticket;

    public StartTicketPaymentDirectUseCase(RxTransformerProvider rxTransformerProvider,
                                           PresentationEntityGateway presentationEntityGateway,
                                           Ticket ticket) {
        super(rxTransformerProvider);
        this.presentationEntityGateway = presentationEntityGateway;
        this.ticket = ticket;
    }

    @Override
    protected Completable createCompletable() {
        // fromAction defers the call to subscription, and exceptions from startPaymentDirect
        // surface as the Completable's error.
        return Completable.fromAction(() -> presentationEntityGateway.startPaymentDirect(ticket));
    }
}
