/*
 * Serves Dagger with Max2Dashboard objects: the UseCaseFactory provider is stored once, then read
 * afresh each time get() creates a dashboard API object.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Max2Dashboard_Factory implements Factory<Max2Dashboard> {
  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  public Max2Dashboard_Factory(Provider<UseCaseFactory> useCaseFactoryProvider) {
    assert useCaseFactoryProvider != null;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
  }

  @Override
  public Max2Dashboard get() {
    return new Max2Dashboard(useCaseFactoryProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor directly with the given
   * provider.
   */
  public static Factory<Max2Dashboard> create(Provider<UseCaseFactory> useCaseFactoryProvider) {
    return new Max2Dashboard_Factory(useCaseFactoryProvider);
  }
}
