/*
 * Makes Max2Payments objects for Dagger, drawing a UseCaseFactory from the stored provider on each
 * get() call.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Max2Payments_Factory implements Factory<Max2Payments> {
  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  public Max2Payments_Factory(Provider<UseCaseFactory> useCaseFactoryProvider) {
    assert useCaseFactoryProvider != null;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
  }

  @Override
  public Max2Payments get() {
    // Each call returns a distinct Max2Payments, even when the provider yields the same
    // UseCaseFactory.
    return new Max2Payments(useCaseFactoryProvider.get());
  }

  public static Factory<Max2Payments> create(Provider<UseCaseFactory> useCaseFactoryProvider) {
    return new Max2Payments_Factory(useCaseFactoryProvider);
  }
}
