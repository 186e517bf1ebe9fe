/*
 * Builds RestApiMerchantEntityGateway objects on Dagger's request. The constructor stores a
 * members injector and two providers. Each get() resolves a RESTApiService and a UserInfoStore,
 * passes both to the gateway constructor, and hands the result to the members injector, which sets
 * any injectable members before the gateway is returned.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RestApiMerchantEntityGateway_Factory
    implements Factory<RestApiMerchantEntityGateway> {
  private final MembersInjector<RestApiMerchantEntityGateway>
      restApiMerchantEntityGatewayMembersInjector;

  private final Provider<RESTApiService> restApiServiceProvider;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  public RestApiMerchantEntityGateway_Factory(
      MembersInjector<RestApiMerchantEntityGateway> restApiMerchantEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    assert restApiMerchantEntityGatewayMembersInjector != null;
    this.restApiMerchantEntityGatewayMembersInjector =
        restApiMerchantEntityGatewayMembersInjector;
    // With assertions disabled, a null provider is accepted here and only fails, as a
    // NullPointerException, when get() calls it.
    assert restApiServiceProvider != null;
    this.restApiServiceProvider = restApiServiceProvider;
    assert userInfoStoreProvider != null;
    this.userInfoStoreProvider = userInfoStoreProvider;
  }

  @Override
  public RestApiMerchantEntityGateway get() {
    // No instance is cached here: each call returns a freshly constructed gateway.
    return MembersInjectors.injectMembers(
        restApiMerchantEntityGatewayMembersInjector,
        new RestApiMerchantEntityGateway(
            restApiServiceProvider.get(), userInfoStoreProvider.get()));
  }

  /**
   * Static counterpart of the constructor; it adds no checks beyond the constructor's asserts.
   */
  public static Factory<RestApiMerchantEntityGateway> create(
      MembersInjector<RestApiMerchantEntityGateway> restApiMerchantEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    return new RestApiMerchantEntityGateway_Factory(
        restApiMerchantEntityGatewayMembersInjector,
        restApiServiceProvider,
        userInfoStoreProvider);
  }
}
