/*
 * Supplies Max2Promotions to the injection graph: each get() call builds a new instance from
 * whatever UseCaseFactory the wrapped provider returns at that moment.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.usecases.promotions.UseCaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Max2Promotions_Factory implements Factory<Max2Promotions> {
  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  public Max2Promotions_Factory(Provider<UseCaseFactory> useCaseFactoryProvider) {
    // Checked only when assertions are enabled.
    assert useCaseFactoryProvider != null;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
  }

  @Override
  public Max2Promotions get() {
    return new Max2Promotions(useCaseFactoryProvider.get());
  }

  public static Factory<Max2Promotions> create(Provider<UseCaseFactory> useCaseFactoryProvider) {
    return new Max2Promotions_Factory(useCaseFactoryProvider);
  }
}
