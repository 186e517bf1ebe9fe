/*
 * Creates Max2Organizations objects for Dagger from two providers, one for the UseCaseFactory and
 * one for the UserInfoStore. Both are checked and stored when the factory is built, and every
 * get() call reads each provider once and passes both values to a new Max2Organizations.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Max2Organizations_Factory implements Factory<Max2Organizations> {
  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  public Max2Organizations_Factory(
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    // Each provider gets its own assertion, active only with assertions enabled.
    assert useCaseFactoryProvider != null;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    assert userInfoStoreProvider != null;
    this.userInfoStoreProvider = userInfoStoreProvider;
  }

  @Override
  public Max2Organizations get() {
    // The UseCaseFactory is fetched before the UserInfoStore, matching the order of the
    // Max2Organizations constructor's arguments.
    return new Max2Organizations(useCaseFactoryProvider.get(), userInfoStoreProvider.get());
  }

  public static Factory<Max2Organizations> create(
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    return new Max2Organizations_Factory(useCaseFactoryProvider, userInfoStoreProvider);
  }
}
