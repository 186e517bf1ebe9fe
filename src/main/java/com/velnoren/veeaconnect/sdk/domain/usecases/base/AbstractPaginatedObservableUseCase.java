package com.velnoren.veeaconnect.sdk.domain.usecases.base;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;

/**
 * Use case implementation that provides common functionality for {@link PaginatedObservable}.
 * <p>
 * Applies {@link RxTransformerProvider#getSingleTransformer()} to every
 * created {@link PaginatedObservable}.
 *
 * @param <T> observable stream result type
 */
public abstract class AbstractPaginatedObservableUseCase<T> implements UseCase<PaginatedObservable<T>> {

    private final RxTransformerProvider rxTransformerProvider;

    public AbstractPaginatedObservableUseCase(RxTransformerProvider rxTransformerProvider) {
        this.rxTransformerProvider = rxTransformerProvider;
    }

    /**
     * Unlike the other base classes, there is no defer here: createPaginatedObservable() runs at
     * each execute() call. The single transformer is applied, not the observable one.
     */
    @Override
    public final PaginatedObservable<T> execute() {
        return createPaginatedObservable().compose(rxTransformerProvider.getSingleTransformer());
    }

    protected abstract PaginatedObservable<T> createPaginatedObservable();

}
