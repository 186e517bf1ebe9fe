/*
 * Contract for a use case that takes two arguments and returns R.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.base;

public interface UseCase2<R, P, Q> {
    R execute(P p, Q q);
}
