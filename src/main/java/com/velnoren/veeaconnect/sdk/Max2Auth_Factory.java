/*
 * Hands Dagger ready Max2Auth objects: the constructor keeps a UseCaseFactory provider, and each
 * get() call draws a factory from it and wraps that in a new Max2Auth.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Max2Auth_Factory implements Factory<Max2Auth> {
  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  public Max2Auth_Factory(Provider<UseCaseFactory> useCaseFactoryProvider) {
    // This null check runs only when the JVM has assertions enabled; otherwise a null provider
    // fails later, in get().
    assert useCaseFactoryProvider != null;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
  }

  @Override
  public Max2Auth get() {
    return new Max2Auth(useCaseFactoryProvider.get());
  }

  public static Factory<Max2Auth> create(Provider<UseCaseFactory> useCaseFactoryProvider) {
    return new Max2Auth_Factory(useCaseFactoryProvider);
  }
}
