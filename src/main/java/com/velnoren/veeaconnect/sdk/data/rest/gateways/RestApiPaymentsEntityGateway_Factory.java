/*
 * Produces one RestApiPaymentsEntityGateway per get() call. The RESTApiService and UserInfoStore
 * providers are read, their values go to the gateway constructor, and the stored members injector
 * finishes the object before it is returned. create() offers the same construction as the public
 * constructor through a static call.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link RestApiPaymentsEntityGateway}.
 */
public final class RestApiPaymentsEntityGateway_Factory
    implements Factory<RestApiPaymentsEntityGateway> {
  private final MembersInjector<RestApiPaymentsEntityGateway>
      restApiPaymentsEntityGatewayMembersInjector;

  private final Provider<RESTApiService> restApiServiceProvider;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  public RestApiPaymentsEntityGateway_Factory(
      MembersInjector<RestApiPaymentsEntityGateway> restApiPaymentsEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    // Each assert guards one constructor argument, but only when assertions are enabled; with them
    // off, null values are stored unchecked.
    assert restApiPaymentsEntityGatewayMembersInjector != null;
    this.restApiPaymentsEntityGatewayMembersInjector =
        restApiPaymentsEntityGatewayMembersInjector;
    assert restApiServiceProvider != null;
    this.restApiServiceProvider = restApiServiceProvider;
    assert userInfoStoreProvider != null;
    this.userInfoStoreProvider = userInfoStoreProvider;
  }

  @Override
  public RestApiPaymentsEntityGateway get() {
    // Constructor injection happens first and member injection second, so a member set by the
    // injector is not yet present while the gateway constructor runs.
    return MembersInjectors.injectMembers(
        restApiPaymentsEntityGatewayMembersInjector,
        new RestApiPaymentsEntityGateway(
            restApiServiceProvider.get(), userInfoStoreProvider.get()));
  }

  public static Factory<RestApiPaymentsEntityGateway> create(
      MembersInjector<RestApiPaymentsEntityGateway> restApiPaymentsEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    return new RestApiPaymentsEntityGateway_Factory(
        restApiPaymentsEntityGatewayMembersInjector,
        restApiServiceProvider,
        userInfoStoreProvider);
  }
}
