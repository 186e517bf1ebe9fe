/*
 * Adapts DomainModule's VeeaPay helper method to Dagger's Factory; since that provider is
 * unscoped, each get() asks VeeaPayDomain again and throws on a null helper.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.velnoren.veeaconnect.sdk.domain.helpers.VeeaPayEntityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideVeeaPayEntityHelperFactory
    implements Factory<VeeaPayEntityHelper> {
  private final DomainModule module;

  public DomainModule_ProvideVeeaPayEntityHelperFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VeeaPayEntityHelper get() {
    return Preconditions.checkNotNull(
        module.provideVeeaPayEntityHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VeeaPayEntityHelper> create(DomainModule module) {
    return new DomainModule_ProvideVeeaPayEntityHelperFactory(module);
  }

  /**
   * Calls the module without the null check that get() applies, so a null helper passes straight
   * through to the caller.
   */
  public static VeeaPayEntityHelper proxyProvideVeeaPayEntityHelper(DomainModule instance) {
    return instance.provideVeeaPayEntityHelper();
  }
}
