package com.velnoren.veeaconnect.sdk.domain.usecases.base;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;

import rx.Observable;

/**
 * Use case implementation that provides common functionality for {@link Observable}.
 * <p>
 * Applies corresponding {@link rx.Observable#compose(Observable.Transformer)}
 * using {@link RxTransformerProvider#getObservableTransformer()} to every
 * created {@link Observable}.
 *
 * @param <T> observable stream result type
 */
public abstract class AbstractObservableUseCase<T> implements UseCase<Observable<T>> {

    private final RxTransformerProvider rxTransformerProvider;

    public AbstractObservableUseCase(RxTransformerProvider rxTransformerProvider) {
        this.rxTransformerProvider = rxTransformerProvider;
    }

    /**
     * Deferred, so createObservable() runs on every subscription rather than at execute(), and
     * each run gets the transformer applied.
     */
    @Override
    public final Observable<T> execute() {
        return Observable.defer(() -> createObservable().compose(rxTransformerProvider.getObservableTransformer()));
    }

    protected abstract Observable<T> createObservable();

}
