/*
 * Triggers the presentation gateway's transaction-log selection as a Completable and needs no
 * input beyond the gateway.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

public class SelectTransactionLogUseCase extends AbstractCompletableUseCase {

    private final PresentationEntityGateway presentationEntityGateway;

    public SelectTransactionLogUseCase(RxTransformerProvider rxTransformerProvider,
                                    PresentationEntityGateway presentationEntityGateway) {
        super(rxTransformerProvider);
        this.presentationEntityGateway = presentationEntityGateway;
    }

    @Override
    protected Completable createCompletable() {
        // Deferring the call with fromAction means building the use case has no effect, and an
        // exception from the gateway arrives as the Completable's error.
        return Completable.fromAction(() -> presentationEntityGateway.selectTransactionLog());
    }
}
