/*
 * Base class for Completable use cases that take two arguments when execute is called.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.base;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;

import rx.Completable;

public abstract class AbstractCompletableUseCase2<P, T> implements UseCase2<Completable, P, T> {
    protected final RxTransformerProvider rxTransformerProvider;

    public AbstractCompletableUseCase2(RxTransformerProvider rxTransformerProvider) {
        this.rxTransformerProvider = rxTransformerProvider;
    }

    /**
     * This method is final. Each subscription calls createCompletable with both arguments, in the
     * same order, and applies the provider's Completable transformer; because of defer, no work
     * starts before subscription.
     */
    public final Completable execute(P p, T t) {
        return Completable.defer(() -> createCompletable(p, t)
                .compose(rxTransformerProvider.getCompletableTransformer()));
    }

    protected abstract Completable createCompletable(P p, T t);

}
