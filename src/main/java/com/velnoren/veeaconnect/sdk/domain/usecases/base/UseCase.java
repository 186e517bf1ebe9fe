package com.velnoren.veeaconnect.sdk.domain.usecases.base;

/**
 * Parent interface for specific use case implementations.
 *
 * @param <T> the type of use case implementation
 */
public interface UseCase<T> {

    /**
     * Executes use case.
     *
     * @return use case implementation
     */
    T execute();

}
