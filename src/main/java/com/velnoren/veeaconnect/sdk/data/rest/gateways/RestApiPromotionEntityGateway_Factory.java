/*
 * Creates RestApiPromotionEntityGateway instances for dependency injection on demand. Each get()
 * asks the two providers for a RESTApiService and a UserInfoStore, constructs a gateway with them,
 * and runs the stored members injector on it before returning. No instance is kept, so two calls
 * give two gateways, while the dependencies they hold may be shared if their providers cache.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RestApiPromotionEntityGateway_Factory implements Factory<RestApiPromotionEntityGateway> {
  private final MembersInjector<RestApiPromotionEntityGateway> restApiPromotionEntityGatewayMembersInjector;

  private final Provider<RESTApiService> restApiServiceProvider;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  public RestApiPromotionEntityGateway_Factory(
      MembersInjector<RestApiPromotionEntityGateway> restApiPromotionEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    // Null checks apply only with assertions enabled; without them a null provider is accepted
    // here and fails at the first get().
    assert restApiPromotionEntityGatewayMembersInjector != null;
    this.restApiPromotionEntityGatewayMembersInjector =
        restApiPromotionEntityGatewayMembersInjector;
    assert restApiServiceProvider != null;
    this.restApiServiceProvider = restApiServiceProvider;
    assert userInfoStoreProvider != null;
    this.userInfoStoreProvider = userInfoStoreProvider;
  }

  @Override
  public RestApiPromotionEntityGateway get() {
    // Java evaluates the constructor arguments left to right, so the REST service provider is
    // asked before the user info store provider on every call.
    return MembersInjectors.injectMembers(
        restApiPromotionEntityGatewayMembersInjector,
        new RestApiPromotionEntityGateway(
            restApiServiceProvider.get(), userInfoStoreProvider.get()));
  }

  /**
   * The component calls this while wiring the graph. It builds the factory, not a gateway.
   */
  public static Factory<RestApiPromotionEntityGateway> create(
      MembersInjector<RestApiPromotionEntityGateway> restApiPromotionEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    return new RestApiPromotionEntityGateway_Factory(
        restApiPromotionEntityGatewayMembersInjector, restApiServiceProvider, userInfoStoreProvider);
  }
}
