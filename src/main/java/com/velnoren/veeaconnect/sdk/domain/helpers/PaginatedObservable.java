/*
 * Turns page-load requests into one shared stream of page results. Each triggerNextPage call
 * pushes a signal into a behavior subject, and concatMap runs the subclass's createNextPageSingle
 * for each signal one after another, so pages arrive in order. The loading flag drops triggers
 * while a page is in flight. The subject completes, ending the stream, once hasNext reports that
 * nothing is left.
 */
package com.velnoren.veeaconnect.sdk.domain.helpers;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Single;
import rx.subjects.BehaviorSubject;

/**
 * Абстрактная страничная обсервабла
 */
public abstract class PaginatedObservable<T> {

    private final BehaviorSubject<Boolean> subject = BehaviorSubject.create();
    private final Observable<T> observable;

    private final AtomicBoolean loading = new AtomicBoolean(false);

    private Single.Transformer<T, T> singleTransformer = single -> single;

    public PaginatedObservable() {
        // share gives every subscriber the same upstream subscription, so each trigger loads one
        // page rather than one page per subscriber.
        observable = subject.concatMap(trigger -> getCurrentPageSingleInternal().toObservable())
                .asObservable()
                .share();
    }

    public void triggerNextPage() {
        if (loading.get()) {
            return;
        }

        if (hasNext()) {
            loading.set(true);
            subject.onNext(true);
        } else {
            subject.onCompleted();
        }
    }

    protected abstract Single<T> createNextPageSingle();

    public abstract boolean hasNext();

    private Single<T> getCurrentPageSingleInternal() {
        return createNextPageSingle()
                .compose(singleTransformer)
                .doAfterTerminate(() -> {
                    loading.set(false);
                    // Checked after each page finishes, so the stream completes as soon as the
                    // last page lands, without waiting for another trigger.
                    if (!hasNext()) {
                        subject.onCompleted();
                    }
                })
                .doOnUnsubscribe(() -> loading.set(false));
    }

    public Observable<T> observable() {
        return observable;
    }

    public PaginatedObservable<T> compose(Single.Transformer<T, T> singleTransformer) {
        this.singleTransformer = singleTransformer;
        return this;
    }
}
