/*
 * Builds Max2Bluetooth objects for Dagger by pairing a stored UseCaseFactory provider with a fresh
 * Max2Bluetooth on each get() call.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Max2Bluetooth_Factory implements Factory<Max2Bluetooth> {
  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  public Max2Bluetooth_Factory(Provider<UseCaseFactory> useCaseFactoryProvider) {
    assert useCaseFactoryProvider != null;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
  }

  @Override
  public Max2Bluetooth get() {
    // A new Max2Bluetooth is made on every call, so two results share state only if the provider
    // returns the same UseCaseFactory both times.
    return new Max2Bluetooth(useCaseFactoryProvider.get());
  }

  public static Factory<Max2Bluetooth> create(Provider<UseCaseFactory> useCaseFactoryProvider) {
    return new Max2Bluetooth_Factory(useCaseFactoryProvider);
  }
}
