/*
 * Base class for Completable use cases that get their one argument when execute is called, not in
 * the constructor.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.base;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;

import rx.Completable;

public abstract class AbstractCompletableUseCase1<P> implements UseCase1<Completable, P> {
    protected final RxTransformerProvider rxTransformerProvider;

    public AbstractCompletableUseCase1(RxTransformerProvider rxTransformerProvider) {
        this.rxTransformerProvider = rxTransformerProvider;
    }

    /**
     * This method is final, so every subclass gets the same wrapping: defer calls
     * createCompletable again on each subscription with the given argument and then composes the
     * provider's Completable transformer.
     */
    public final Completable execute(P p) {
        return Completable.defer(() -> createCompletable(p)
                .compose(rxTransformerProvider.getCompletableTransformer()));
    }

    protected abstract Completable createCompletable(P p);

}
