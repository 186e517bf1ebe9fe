/*
 * Supplies RestApiCitconEntityGateway objects to the dependency graph. get() builds each gateway
 * from a RESTApiService and a UserInfoStore taken from the supplied providers, then passes the
 * result through the members injector. Nothing is cached here, so each get() yields a new gateway;
 * any sharing of the REST client or store comes from the providers passed in.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RestApiCitconEntityGateway_Factory implements Factory<RestApiCitconEntityGateway> {
  private final MembersInjector<RestApiCitconEntityGateway> restApiCitconEntityGatewayMembersInjector;

  private final Provider<RESTApiService> restApiServiceProvider;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  public RestApiCitconEntityGateway_Factory(
      MembersInjector<RestApiCitconEntityGateway> restApiCitconEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null is stored and
    // surfaces later, inside get().
    assert restApiCitconEntityGatewayMembersInjector != null;
    this.restApiCitconEntityGatewayMembersInjector = restApiCitconEntityGatewayMembersInjector;
    assert restApiServiceProvider != null;
    this.restApiServiceProvider = restApiServiceProvider;
    assert userInfoStoreProvider != null;
    this.userInfoStoreProvider = userInfoStoreProvider;
  }

  @Override
  public RestApiCitconEntityGateway get() {
    // The constructor runs before member injection, so injected members are set on a fully built
    // object. With the no-op injector that DaggerLibraryComponent passes, the new gateway comes
    // back unchanged.
    return MembersInjectors.injectMembers(
        restApiCitconEntityGatewayMembersInjector,
        new RestApiCitconEntityGateway(restApiServiceProvider.get(), userInfoStoreProvider.get()));
  }

  /**
   * Static entry point the component uses for wiring; it only forwards its arguments to the
   * constructor and creates no gateway yet.
   */
  public static Factory<RestApiCitconEntityGateway> create(
      MembersInjector<RestApiCitconEntityGateway> restApiCitconEntityGatewayMembersInjector,
      Provider<RESTApiService> restApiServiceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    return new RestApiCitconEntityGateway_Factory(
        restApiCitconEntityGatewayMembersInjector, restApiServiceProvider, userInfoStoreProvider);
  }
}
