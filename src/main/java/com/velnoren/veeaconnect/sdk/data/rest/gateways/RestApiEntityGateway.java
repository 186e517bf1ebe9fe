/*
 * Base class for the REST gateways, holding the service and user store that its subclasses call
 * through. Subclasses chain errorIfMetaError after each call, turning a reply whose metadata flags
 * an error into a failed Single carrying a Max2ApiError, and may add exponentialBackoff with
 * retryWhen. Every flagged error, from any instance, is recorded in one static lastError. When two
 * unauthorized errors arrive in a row, the stored user info is removed and the server logout is
 * requested.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.data.rest.models.base.MetaResponse;
import com.velnoren.veeaconnect.sdk.data.rest.models.base.ParametrizedResponse;
import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.entities.Max2ApiError;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.tuple.Pair;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class RestApiEntityGateway {
    private static final String TAG = "RestApiEntityGateway(SDK)";

    /**
     * Shared by all instances and guarded by the class lock in handleError. Only flagged errors
     * replace it, so successful replies in between do not reset it. It starts non-null so
     * handleError can call isUnauthorized without a null check.
     */
    private static Max2ApiError lastError = new Max2ApiError(null, Integer.MIN_VALUE);

    protected final RESTApiService restApiService;
    protected final UserInfoStore userInfoStore;

    public RestApiEntityGateway(RESTApiService restApiService, UserInfoStore userInfoStore) {
        this.restApiService = restApiService;
        this.userInfoStore = userInfoStore;
    }

    protected  <T> ParametrizedResponse<T> simulateUnauthorizedMetaErrorOnce(ParametrizedResponse<T> rep) {
        if (null != lastError && lastError.isUnauthorized()) {
            return rep;
        }

        return new ParametrizedResponse<>(
                new MetaResponse.ResponseMetadata(true, "unauthorized (test)", 401),
                rep.getResponse());
    }

    protected  <T> Single<ParametrizedResponse<T>> errorIfMetaError(ParametrizedResponse<T> rep) {
        return errorIfMetaError(rep, rep.getMeta());
    }

    protected Single<MetaResponse> errorIfMetaError(MetaResponse rep) {
        return errorIfMetaError(rep, rep.getMeta());
    }

    /**
     * Turns a null reply into a failed Single so a later map never dereferences null.
     */
    protected <T> Single<ParametrizedResponse<T>> errorIfNull(ParametrizedResponse<T> rep) {
        if (rep == null) {
            return Single.error(new Exception("Unexpected null received"));
        } else {
            return Single.just(rep);
        }
    }

    private <T> Single<T> errorIfMetaError(T rep, MetaResponse.ResponseMetadata meta) {
        // The check runs on each subscription, so a retried chain evaluates it again. handleError
        // runs before onError, so the logout decision is made before downstream sees the failure.
        Single<T> single = Single.create((SingleSubscriber<? super T> singleSubscriber) -> {
            if (meta == null || !meta.isError()) {
                singleSubscriber.onSuccess(rep);
            } else {
                Max2ApiError err = new Max2ApiError(meta.getErrorMessage(), meta.getStatus());
                handleError(err, restApiService, userInfoStore);
                singleSubscriber.onError(err);
            }
        });
        single.observeOn(Schedulers.io()).subscribeOn(Schedulers.io());
        return single;
    }

    private static void handleError(Max2ApiError meta, RESTApiService restApiService, UserInfoStore userInfoStore) {
        synchronized (RestApiEntityGateway.class) {
            // Logout needs both the current error and the previously recorded one to be
            // unauthorized; a single unauthorized reply is only recorded.
            if (meta.isUnauthorized() && lastError.isUnauthorized()) {
                logOutInternal(restApiService, userInfoStore);
            }
            lastError = meta;
        }
    }

    private static void logOutInternal(RESTApiService restApiService, UserInfoStore userInfoStore) {
        // Local user info is cleared first, then the server logout is requested. A failure of that
        // request is swallowed by onErrorComplete, so it is neither logged nor able to undo the
        // local removal. The chain is subscribed here and nothing is returned to the caller.
        Completable.fromAction(userInfoStore::removeAuthenticatedUserInfo)
                .andThen(restApiService.logOut().toCompletable().onErrorComplete())
                .subscribe(
                        () -> {},
                        error -> Log.e(error));
    }

    /**
     * Returns a function that will take a Throwable and will emit
     * exponential backoff for specified amount of times.
     */
    protected Func1<Observable<? extends Throwable>, Observable<Long>> exponentialBackoff(final int maxRetry, final int delay, final TimeUnit timeUnit) {
        // Worked example with maxRetry 3, delay 5 and SECONDS: errors 1, 2 and 3 pair with counts
        // 1, 2 and 3 and wait 5, 25 and 125 seconds before resubscribing. Error 4 pairs with count
        // 4, which is greater than 3, so it is re-emitted and the retries end. delay is the base
        // of the power, not a multiplier.
        return attempts ->
                attempts.zipWith(
                        // here we have to zip it with counter stream(1, 2, 3, 4, 5....)
                        // use range to create the stream with count of maxRetry + 1
                        // that starts from 1. here 1 initial call + (maxRetry) retries
                        Observable.range(1, maxRetry + 1),
                        (err, count) -> Pair.of(err, count)
                ).flatMap((e) -> {
                    if (e.getRight() > maxRetry) {
                        return Observable.<Integer>error(e.getLeft());
                    } else {
                        return Observable.just(e.getRight());
                    }
                }).map(count -> (long) Math.pow(delay, count))
                .doOnNext(v -> Log.d(TAG, "Going to repeat after " + v + " " + timeUnit.toString()))
                .flatMap(value -> Observable.timer(value, timeUnit));
    }
}
