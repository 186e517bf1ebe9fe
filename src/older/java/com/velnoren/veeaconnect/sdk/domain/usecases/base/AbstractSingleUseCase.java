package com.velnoren.veeaconnect.sdk.domain.usecases.base;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;

import rx.Single;

/**
 * Use case implementation that provides common functionality for {@link Single}.
 * <p>
 * Applies corresponding {@link rx.Single#compose(Single.Transformer)} using
 * {@link RxTransformerProvider#getSingleTransformer()} to every
 * created {@link Single}.
 *
 * @param <T> single result type
 */
public abstract class AbstractSingleUseCase<T> implements UseCase<Single<T>> {

    private final RxTransformerProvider rxTransformerProvider;

    public AbstractSingleUseCase(RxTransformerProvider rxTransformerProvider) {
        this.rxTransformerProvider = rxTransformerProvider;
    }

    /**
     * Single.defer postpones createSingle() to subscription time, so every subscription builds and
     * transforms a new Single. Subclasses cannot skip the transformer.
     */
    @Override
    public final Single<T> execute() {
        return Single.defer(() -> createSingle().compose(rxTransformerProvider.getSingleTransformer()));
    }

    protected abstract Single<T> createSingle();

}
