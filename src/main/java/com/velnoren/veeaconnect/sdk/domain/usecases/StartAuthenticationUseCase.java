/*
 * Asks PresentationEntityGateway to start authentication and completes once that call returns.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractCompletableUseCase;

import rx.Completable;

class StartAuthenticationUseCase extends AbstractCompletableUseCase {

    private final PresentationEntityGateway presentationEntityGateway;

    public StartAuthenticationUseCase(RxTransformerProvider rxTransformerProvider, PresentationEntityGateway presentationEntityGateway){
        super(rxTransformerProvider);
        this.presentationEntityGateway = presentationEntityGateway;
    }

    @Override
    protected Completable createCompletable() {
        // fromAction runs the call at subscription rather than when createCompletable builds the
        // chain, and any exception it throws is delivered as the Completable's error.
        return Completable.fromAction(() ->
                presentationEntityGateway.startAuthentication()
        );
    }
}
