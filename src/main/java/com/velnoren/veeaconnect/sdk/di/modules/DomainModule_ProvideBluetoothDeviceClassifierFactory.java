/*
 * Obtains a BluetoothDeviceClassifier through a DomainModule, which delegates its creation to a
 * BluetoothDomain. get() forwards the call and turns a null result into a NullPointerException,
 * create() builds a factory for a module, and the proxy calls the module without checking.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideBluetoothDeviceClassifierFactory implements Factory<BluetoothDeviceClassifier> {
  private final DomainModule module;

  public DomainModule_ProvideBluetoothDeviceClassifierFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BluetoothDeviceClassifier get() {
    // Each call goes back to the module and its BluetoothDomain; nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideBluetoothDeviceClassifier(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BluetoothDeviceClassifier> create(DomainModule module) {
    return new DomainModule_ProvideBluetoothDeviceClassifierFactory(module);
  }

  /** Proxies {@link DomainModule#provideBluetoothDeviceClassifier()}. */
  public static BluetoothDeviceClassifier proxyProvideBluetoothDeviceClassifier(
      DomainModule instance) {
    return instance.provideBluetoothDeviceClassifier();
  }
}
