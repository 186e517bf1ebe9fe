/*
 * Base class for no-argument Single use cases whose inputs are fixed in the subclass constructor.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.base;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;

import rx.Single;

public abstract class AbstractSingleUseCase<T> implements UseCase<Single<T>> {
    protected final RxTransformerProvider rxTransformerProvider;

    public AbstractSingleUseCase(RxTransformerProvider rxTransformerProvider) {
        this.rxTransformerProvider = rxTransformerProvider;
    }

    /**
     * Because of defer, createSingle and any gateway call inside it run on each subscription
     * rather than when execute is called. The provider's Single transformer is applied to every
     * result.
     */
    public final Single<T> execute() {
        return Single.defer(() -> createSingle()
                .compose(rxTransformerProvider.getSingleTransformer()));
    }

    protected abstract Single<T> createSingle();

}
