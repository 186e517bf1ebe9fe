/*
 * Supplies RestApiDashboardEntityGateway objects to Dagger. get() pulls a RESTApiService and a
 * UserInfoStore from its providers, builds the gateway with them, and runs the stored members
 * injector on it before returning it. The static create() only wraps the three collaborators in a
 * new factory.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RestApiDashboardEntityGateway_Factory
    implements Factory<RestApiDashboardEntityGateway> {
  private final MembersInjector<RestApiDashboardEntityGateway>
      restApiDashboardEntityGatewayMembersInjector;

  private final Provider<RESTApiService> restApiServiceProvider;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  public RestApiDashboardEntityGateway_Factory(
      MembersInjector<RestApiDashboardEntityGateway> restApiDashboardEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    assert restApiDashboardEntityGatewayMembersInjector != null;
    this.restApiDashboardEntityGatewayMembersInjector =
        restApiDashboardEntityGatewayMembersInjector;
    // Asserts run only when assertions are enabled; otherwise a null provider is kept and fails
    // with a NullPointerException when get() calls it.
    assert restApiServiceProvider != null;
    this.restApiServiceProvider = restApiServiceProvider;
    assert userInfoStoreProvider != null;
    this.userInfoStoreProvider = userInfoStoreProvider;
  }

  @Override
  public RestApiDashboardEntityGateway get() {
    // Each call constructs a new gateway. Arguments are evaluated left to right, so the service
    // provider is asked before the user store. Members are injected only after the constructor
    // returns.
    return MembersInjectors.injectMembers(
        restApiDashboardEntityGatewayMembersInjector,
        new RestApiDashboardEntityGateway(restApiServiceProvider.get(), userInfoStoreProvider.get()));
  }

  public static Factory<RestApiDashboardEntityGateway> create(
      MembersInjector<RestApiDashboardEntityGateway> restApiDashboardEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    return new RestApiDashboardEntityGateway_Factory(
        restApiDashboardEntityGatewayMembersInjector,
        restApiServiceProvider,
        userInfoStoreProvider);
  }
}
