/*
 * Base class for Single use cases that take two arguments when execute is called.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.base;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;

import rx.Single;

public abstract class AbstractSingleUseCase2<R, P, T> implements UseCase2<Single<R>, P, T> {
    protected final RxTransformerProvider rxTransformerProvider;

    public AbstractSingleUseCase2(RxTransformerProvider rxTransformerProvider) {
        this.rxTransformerProvider = rxTransformerProvider;
    }

    /**
     * This method is not final. By default it defers createSingle with both arguments to
     * subscription time and composes the provider's Single transformer.
     */
    public Single<R> execute(P p, T t) {
        return Single.defer(() -> createSingle(p, t)
                .compose(rxTransformerProvider.getSingleTransformer()));
    }

    protected abstract Single<R> createSingle(P p, T t);

}
