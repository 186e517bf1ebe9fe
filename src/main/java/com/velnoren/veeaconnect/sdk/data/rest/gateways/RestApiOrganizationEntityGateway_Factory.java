/*
 * Constructs RestApiOrganizationEntityGateway with the RESTApiService and UserInfoStore taken from
 * two providers. It then passes the gateway through a members injector, so member injection
 * completes before a caller receives it. The providers are queried on every get() call rather than
 * once at construction.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** A {@link Factory} for {@link RestApiOrganizationEntityGateway}. */
public final class RestApiOrganizationEntityGateway_Factory
    implements Factory<RestApiOrganizationEntityGateway> {
  /**
   * Runs second, after the constructor, on the object that get() builds.
   */
  private final MembersInjector<RestApiOrganizationEntityGateway>
      restApiOrganizationEntityGatewayMembersInjector;

  private final Provider<RESTApiService> restApiServiceProvider;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  public RestApiOrganizationEntityGateway_Factory(
      MembersInjector<RestApiOrganizationEntityGateway>
          restApiOrganizationEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    // The null checks exist only as asserts, which are skipped unless assertions are enabled.
    assert restApiOrganizationEntityGatewayMembersInjector != null;
    this.restApiOrganizationEntityGatewayMembersInjector =
        restApiOrganizationEntityGatewayMembersInjector;
    assert restApiServiceProvider != null;
    this.restApiServiceProvider = restApiServiceProvider;
    assert userInfoStoreProvider != null;
    this.userInfoStoreProvider = userInfoStoreProvider;
  }

  @Override
  public RestApiOrganizationEntityGateway get() {
    // The gateway constructor takes the service first and the user store second, and the providers
    // are queried in that same order.
    return MembersInjectors.injectMembers(
        restApiOrganizationEntityGatewayMembersInjector,
        new RestApiOrganizationEntityGateway(
            restApiServiceProvider.get(), userInfoStoreProvider.get()));
  }

  public static Factory<RestApiOrganizationEntityGateway> create(
      MembersInjector<RestApiOrganizationEntityGateway>
          restApiOrganizationEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    // Returns the same factory that the public constructor would.
    return new RestApiOrganizationEntityGateway_Factory(
        restApiOrganizationEntityGatewayMembersInjector,
        restApiServiceProvider,
        userInfoStoreProvider);
  }
}
