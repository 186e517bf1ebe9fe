/*
 * Contract for a use case that takes one argument and returns R.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.base;

public interface UseCase1<R, P> {
    R execute(P p);
}
