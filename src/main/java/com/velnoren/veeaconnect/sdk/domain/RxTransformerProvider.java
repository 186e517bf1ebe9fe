/*
 * Builds RxJava 1 transformers that give Completable, Single and Observable streams the same
 * scheduling and error-logging policy. A transformer is applied with compose(). Each one moves
 * subscription work onto the subscribe-on scheduler and delivers events on the observe-on
 * scheduler. It also logs any error through the shared ErrorLogger before the error reaches the
 * subscriber.
 */
package com.velnoren.veeaconnect.sdk.domain;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;

/**
 * Center place to control the behavior of the Reactive Stream.
 */
public class RxTransformerProvider {

    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final ErrorLogger errorLogger;

    public RxTransformerProvider(
            Scheduler subscribeOnScheduler,
            Scheduler observeOnScheduler,
            ErrorLogger errorLogger

    ) {
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.errorLogger = errorLogger;
    }

    public Completable.Transformer getCompletableTransformer() {
        // doOnError only watches the failure, so the error still propagates and subscribers must
        // handle it; because it sits after observeOn, logging runs on the observe-on scheduler.
        return completable -> completable.subscribeOn(subscribeOnScheduler)
                                         .observeOn(observeOnScheduler)
                                         .doOnError(errorLogger::logError);
    }

    /**
     * A new lambda is returned on each call so that T is inferred separately at every call site.
     */
    public <T> Single.Transformer<T, T> getSingleTransformer() {
        return single -> single.subscribeOn(subscribeOnScheduler)
                               .observeOn(observeOnScheduler)
                               .doOnError(errorLogger::logError);
    }

    public <T> Observable.Transformer<T, T> getObservableTransformer() {
        return observable -> observable.subscribeOn(subscribeOnScheduler)
                                      .observeOn(observeOnScheduler)
                                      .doOnError(errorLogger::logError);
    }
}
