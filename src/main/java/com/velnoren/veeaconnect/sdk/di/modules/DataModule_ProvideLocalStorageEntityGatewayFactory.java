/*
 * Hands out the LocalStorageEntityGateway that a DataModule provides through get(), which forwards
 * to the module and throws a NullPointerException with the fixed message if the module returns
 * null.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideLocalStorageEntityGatewayFactory implements Factory<LocalStorageEntityGateway> {
  private final DataModule module;

  public DataModule_ProvideLocalStorageEntityGatewayFactory(DataModule module) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null module shows up
    // later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalStorageEntityGateway get() {
    return Preconditions.checkNotNull(
        module.provideLocalStorageEntityGateway(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalStorageEntityGateway> create(DataModule module) {
    return new DataModule_ProvideLocalStorageEntityGatewayFactory(module);
  }

  /** Proxies {@link DataModule#provideLocalStorageEntityGateway()}. */
  public static LocalStorageEntityGateway proxyProvideLocalStorageEntityGateway(
      DataModule instance) {
    return instance.provideLocalStorageEntityGateway();
  }
}
