package com.velnoren.veeaconnect.sdk.domain.usecases.base;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;

import rx.Completable;

/**
 * Use case implementation that provides common functionality for {@link Completable}.
 * <p>
 * Applies corresponding {@link rx.Completable#compose(Completable.Transformer)}
 * using {@link RxTransformerProvider#getCompletableTransformer()} to every
 * created {@link Completable}.
 */
public abstract class AbstractCompletableUseCase implements UseCase<Completable> {

    /**
     * Protected rather than private, unlike the sibling base classes, so subclasses can read the
     * provider directly.
     */
    protected final RxTransformerProvider rxTransformerProvider;

    public AbstractCompletableUseCase(RxTransformerProvider rxTransformerProvider) {
        this.rxTransformerProvider = rxTransformerProvider;
    }

    /**
     * Because of defer, createCompletable() runs once per subscription, not when execute() is
     * called; each subscriber gets a freshly built, transformed Completable.
     */
    @Override
    public final Completable execute() {
        return Completable.defer(() -> this.createCompletable().compose(rxTransformerProvider.getCompletableTransformer()));
    }

    protected abstract Completable createCompletable();

}
