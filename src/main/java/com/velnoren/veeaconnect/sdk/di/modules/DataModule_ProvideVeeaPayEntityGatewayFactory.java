/*
 * Adapts DataModule's VeeaPay gateway method to Dagger's Factory, with a null-checking get() and
 * an unchecked static proxy.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaPayEntityGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideVeeaPayEntityGatewayFactory
    implements Factory<VeeaPayEntityGateway> {
  private final DataModule module;

  public DataModule_ProvideVeeaPayEntityGatewayFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VeeaPayEntityGateway get() {
    // No caching happens here: each get() calls createVeeaPayEntityGateway on the domain again, so
    // the singleton behaviour depends on the component wrapping this factory in a caching
    // provider.
    return Preconditions.checkNotNull(
        module.provideVeeaPayEntityGateway(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VeeaPayEntityGateway> create(DataModule module) {
    return new DataModule_ProvideVeeaPayEntityGatewayFactory(module);
  }

  public static VeeaPayEntityGateway proxyProvideVeeaPayEntityGateway(DataModule instance) {
    return instance.provideVeeaPayEntityGateway();
  }
}
