/*
 * Base class for Single use cases that take one argument when execute is called.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.base;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;

import rx.Single;

public abstract class AbstractSingleUseCase1<R, P> implements UseCase1<Single<R>, P> {
    protected final RxTransformerProvider rxTransformerProvider;

    public AbstractSingleUseCase1(RxTransformerProvider rxTransformerProvider) {
        this.rxTransformerProvider = rxTransformerProvider;
    }

    /**
     * Unlike AbstractSingleUseCase.execute, this method is not final, so a subclass can override
     * it and bypass both the deferral and the transformer.
     */
    public Single<R> execute(P p) {
        return Single.defer(() -> createSingle(p)
                .compose(rxTransformerProvider.getSingleTransformer()));
    }

    protected abstract Single<R> createSingle(P p);

}
