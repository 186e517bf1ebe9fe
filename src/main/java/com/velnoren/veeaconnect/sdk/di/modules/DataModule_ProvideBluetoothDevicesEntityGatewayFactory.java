/*
 * Supplies the BluetoothDevicesEntityGateway from a DataModule to the injection graph. get() asks
 * the module for the gateway and rejects a null result, create() wraps a module in a new factory,
 * and the static proxy calls the module method directly with no null check.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideBluetoothDevicesEntityGatewayFactory implements Factory<BluetoothDevicesEntityGateway> {
  private final DataModule module;

  public DataModule_ProvideBluetoothDevicesEntityGatewayFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * No instance is kept here, so every get() calls the module again.
   */
  @Override
  public BluetoothDevicesEntityGateway get() {
    return Preconditions.checkNotNull(
        module.provideBluetoothDevicesEntityGateway(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BluetoothDevicesEntityGateway> create(DataModule module) {
    return new DataModule_ProvideBluetoothDevicesEntityGatewayFactory(module);
  }

  /** Proxies {@link DataModule#provideBluetoothDevicesEntityGateway()}. */
  public static BluetoothDevicesEntityGateway proxyProvideBluetoothDevicesEntityGateway(
      DataModule instance) {
    return instance.provideBluetoothDevicesEntityGateway();
  }
}
