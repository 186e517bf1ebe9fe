/*
 * Assembles RestApiUserEntityGateway objects for Dagger from a RESTApiService provider, a
 * UserInfoStore provider and a members injector. get() builds one gateway per call from the two
 * provided values and then applies the injector to it. create() is a static shortcut to the
 * constructor.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** A {@link Factory} for {@link RestApiUserEntityGateway}. */
public final class RestApiUserEntityGateway_Factory
    implements Factory<RestApiUserEntityGateway> {
  /**
   * Used in get() only after the gateway constructor has returned.
   */
  private final MembersInjector<RestApiUserEntityGateway> restApiUserEntityGatewayMembersInjector;

  private final Provider<RESTApiService> restApiServiceProvider;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  public RestApiUserEntityGateway_Factory(
      MembersInjector<RestApiUserEntityGateway> restApiUserEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    assert restApiUserEntityGatewayMembersInjector != null;
    this.restApiUserEntityGatewayMembersInjector = restApiUserEntityGatewayMembersInjector;
    // These are assertion-only checks: with assertions off, a null provider is stored and throws a
    // NullPointerException once get() dereferences it.
    assert restApiServiceProvider != null;
    this.restApiServiceProvider = restApiServiceProvider;
    assert userInfoStoreProvider != null;
    this.userInfoStoreProvider = userInfoStoreProvider;
  }

  @Override
  public RestApiUserEntityGateway get() {
    // Both provider calls happen on every get(), left to right, so each provider is queried every
    // time a gateway is built.
    return MembersInjectors.injectMembers(
        restApiUserEntityGatewayMembersInjector,
        new RestApiUserEntityGateway(restApiServiceProvider.get(), userInfoStoreProvider.get()));
  }

  public static Factory<RestApiUserEntityGateway> create(
      MembersInjector<RestApiUserEntityGateway> restApiUserEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    return new RestApiUserEntityGateway_Factory(
        restApiUserEntityGatewayMembersInjector,
        restApiServiceProvider,
        userInfoStoreProvider);
  }
}
