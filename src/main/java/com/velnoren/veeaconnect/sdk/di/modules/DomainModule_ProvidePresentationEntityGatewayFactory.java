/*
 * Adapts DomainModule's presentation gateway method to Dagger's Factory. get() calls the module
 * each time and throws if it returns null; the static proxy skips that check.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvidePresentationEntityGatewayFactory
    implements Factory<PresentationEntityGateway> {
  private final DomainModule module;

  public DomainModule_ProvidePresentationEntityGatewayFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PresentationEntityGateway get() {
    // Calls the module on every get(), so keeping one gateway per component relies on the
    // component wrapping this factory in a caching provider.
    return Preconditions.checkNotNull(
        module.providePresentationEntityGateway(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresentationEntityGateway> create(DomainModule module) {
    return new DomainModule_ProvidePresentationEntityGatewayFactory(module);
  }

  public static PresentationEntityGateway proxyProvidePresentationEntityGateway(
      DomainModule instance) {
    return instance.providePresentationEntityGateway();
  }
}
