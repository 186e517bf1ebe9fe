/*
 * Supplies an RxTransformerProvider from a DomainModule through get(), which forwards to the
 * module and throws if the result is null; the static proxy makes the same call without the check.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideRxTransformerProviderFactory implements Factory<RxTransformerProvider> {
  private final DomainModule module;

  public DomainModule_ProvideRxTransformerProviderFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxTransformerProvider get() {
    // The module builds a new RxTransformerProvider, with its own ErrorLogger, on every call, so
    // two get() calls give two distinct objects.
    return Preconditions.checkNotNull(
        module.provideRxTransformerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxTransformerProvider> create(DomainModule module) {
    return new DomainModule_ProvideRxTransformerProviderFactory(module);
  }

  /** Proxies {@link DomainModule#provideRxTransformerProvider()}. */
  public static RxTransformerProvider proxyProvideRxTransformerProvider(DomainModule instance) {
    return instance.provideRxTransformerProvider();
  }
}
