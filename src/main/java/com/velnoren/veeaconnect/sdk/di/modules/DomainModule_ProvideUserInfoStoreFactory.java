/*
 * Returns the UserInfoStore that a DomainModule was built with, through a get() that rejects null
 * and a static proxy that does not.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideUserInfoStoreFactory implements Factory<UserInfoStore> {
  private final DomainModule module;

  public DomainModule_ProvideUserInfoStoreFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserInfoStore get() {
    // The same store object comes back on every call because the module just returns its field; a
    // null store passed to DomainModule fails here on lookup.
    return Preconditions.checkNotNull(
        module.provideUserInfoStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoStore> create(DomainModule module) {
    return new DomainModule_ProvideUserInfoStoreFactory(module);
  }

  /** Proxies {@link DomainModule#provideUserInfoStore()}. */
  public static UserInfoStore proxyProvideUserInfoStore(DomainModule instance) {
    return instance.provideUserInfoStore();
  }
}
