/*
 * Builds the RESTApiService for the injection graph from a DataModule plus two providers, one for
 * the UserInfoStore and one for Gson. get() resolves both dependencies and passes them to the
 * module, whose result must not be null. The static proxy takes already resolved values and skips
 * the null check.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.google.gson.Gson;
import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRESTApiClientFactory implements Factory<RESTApiService> {
  private final DataModule module;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideRESTApiClientFactory(
      DataModule module,
      Provider<UserInfoStore> userInfoStoreProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert userInfoStoreProvider != null;
    this.userInfoStoreProvider = userInfoStoreProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RESTApiService get() {
    // Both providers are queried on every call before the module method runs, and nothing is
    // cached here, so each get() makes the module build a new service.
    return Preconditions.checkNotNull(
        module.provideRESTApiClient(userInfoStoreProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RESTApiService> create(
      DataModule module,
      Provider<UserInfoStore> userInfoStoreProvider,
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideRESTApiClientFactory(module, userInfoStoreProvider, gsonProvider);
  }

  /** Proxies {@link DataModule#provideRESTApiClient(UserInfoStore, Gson)}. */
  public static RESTApiService proxyProvideRESTApiClient(
      DataModule instance, UserInfoStore userInfoStore, Gson gson) {
    return instance.provideRESTApiClient(userInfoStore, gson);
  }
}
