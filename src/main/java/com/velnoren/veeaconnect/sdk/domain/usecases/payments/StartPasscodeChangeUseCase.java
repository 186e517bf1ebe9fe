/*
 * Starts a passcode change through the presentation gateway and wraps the call in a Completable
 * that takes no other input.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

public class StartPasscodeChangeUseCase extends AbstractCompletableUseCase {

    private final PresentationEntityGateway presentationEntityGateway;


    public StartPasscodeChangeUseCase(RxTransformerProvider rxTransformerProvider,
                                      PresentationEntityGateway presentationEntityGateway) {

        super(rxTransformerProvider);
        this.presentationEntityGateway = presentationEntityGateway;
    }

    @Override
    protected Completable createCompletable() {
        // The gateway is only called once the Completable is subscribed. Each further subscription
        // calls it again, and anything it throws is delivered as an error.
        return Completable.fromAction(() -> presentationEntityGateway.startPasscodeChange());
    }
}
