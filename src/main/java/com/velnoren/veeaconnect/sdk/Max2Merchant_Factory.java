/*
 * Produces Max2Merchant objects for Dagger, taking a UseCaseFactory from the stored provider each
 * time get() is called.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Max2Merchant_Factory implements Factory<Max2Merchant> {
  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  public Max2Merchant_Factory(Provider<UseCaseFactory> useCaseFactoryProvider) {
    // Enforced only when assertions are on; a null provider otherwise slips through until get()
    // dereferences it.
    assert useCaseFactoryProvider != null;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
  }

  @Override
  public Max2Merchant get() {
    return new Max2Merchant(useCaseFactoryProvider.get());
  }

  public static Factory<Max2Merchant> create(Provider<UseCaseFactory> useCaseFactoryProvider) {
    return new Max2Merchant_Factory(useCaseFactoryProvider);
  }
}
