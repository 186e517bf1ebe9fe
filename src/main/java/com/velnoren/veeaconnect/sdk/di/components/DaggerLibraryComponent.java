/*
 * Wires the SDK's object graph from a DomainModule and a DataModule. Builder collects both,
 * build() rejects a missing one, and the constructor runs initialize once to chain provider
 * factories from the base objects (Rx transformer provider, user info store, Gson, REST client)
 * through the gateways and two use-case factories up to the Max2 feature providers. Wiring
 * constructs nothing: objects appear only when some get() is called. Providers wrapped in
 * DoubleCheck return one shared instance for the life of this component, and the rest build a new
 * one on every call. inject() and three getters are the only ways out of the graph.
 */
package com.velnoren.veeaconnect.sdk.di.components;

import com.google.gson.Gson;
import com.velnoren.veeaconnect.sdk.Max2Auth;
import com.velnoren.veeaconnect.sdk.Max2Auth_Factory;
import com.velnoren.veeaconnect.sdk.Max2Bluetooth;
import com.velnoren.veeaconnect.sdk.Max2Bluetooth_Factory;
import com.velnoren.veeaconnect.sdk.Max2Dashboard;
import com.velnoren.veeaconnect.sdk.Max2Dashboard_Factory;
import com.velnoren.veeaconnect.sdk.Max2Merchant;
import com.velnoren.veeaconnect.sdk.Max2Merchant_Factory;
import com.velnoren.veeaconnect.sdk.Max2Organizations;
import com.velnoren.veeaconnect.sdk.Max2Organizations_Factory;
import com.velnoren.veeaconnect.sdk.Max2Payments;
import com.velnoren.veeaconnect.sdk.Max2Payments_Factory;
import com.velnoren.veeaconnect.sdk.Max2Promotions;
import com.velnoren.veeaconnect.sdk.Max2Promotions_Factory;
import com.velnoren.veeaconnect.sdk.Max2Sdk;
import com.velnoren.veeaconnect.sdk.Max2Sdk_MembersInjector;
import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiCitconEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiCitconEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiDashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiDashboardEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiMerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiMerchantEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiOrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiOrganizationEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiPaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiPaymentsEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiPromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiPromotionEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiUserEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiUserEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.websocket.VeeaWebSocketClient_Factory;
import com.velnoren.veeaconnect.sdk.data.websocket.WebSocketVeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.data.websocket.WebSocketVeeaHubEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.websocket.helpers.ReceiptTextFormatter;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule_ProvideBluetoothDevicesEntityGatewayFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule_ProvideCardTextFormatterProviderFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule_ProvideGsonFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule_ProvideLocalStorageEntityGatewayFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule_ProvideRESTApiClientFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule_ProvideReceiptTextFormatterProviderFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule_ProvideVeeaPayEntityGatewayFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule_ProvideBluetoothDeviceClassifierFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule_ProvidePresentationEntityGatewayFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule_ProvideRxTransformerProviderFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule_ProvideUserInfoStoreFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule_ProvideVeeaPayEntityHelperFactory;
import com.velnoren.veeaconnect.sdk.di.modules.LibraryModule;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.CitconPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.DashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.MerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;
import com.velnoren.veeaconnect.sdk.domain.helpers.CardTextFormatter;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.helpers.VeeaPayEntityHelper;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLibraryComponent implements LibraryComponent {
  private Provider<RxTransformerProvider> provideRxTransformerProvider;

  private Provider<UserInfoStore> provideUserInfoStoreProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<RESTApiService> provideRESTApiClientProvider;

  private Provider<RestApiUserEntityGateway> restApiUserEntityGatewayProvider;

  /**
   * Each bind* field holds the very same provider object as its concrete counterpart, only cast to
   * the domain interface type, so both fields behave identically.
   */
  private Provider<UserEntityGateway> bindUserEntityGatewayProvider;

  private Provider<RestApiOrganizationEntityGateway> restApiOrganizationEntityGatewayProvider;

  private Provider<OrganizationEntityGateway> bindOrganizationEntityGatewayProvider;

  private Provider<RestApiDashboardEntityGateway> restApiDashboardEntityGatewayProvider;

  private Provider<DashboardEntityGateway> bindDashboardEntityGatewayProvider;

  private Provider<BluetoothDevicesEntityGateway> provideBluetoothDevicesEntityGatewayProvider;

  private Provider<RestApiPaymentsEntityGateway> restApiPaymentsEntityGatewayProvider;

  private Provider<PaymentsEntityGateway> bindPaymentEntityGatewayProvider;

  /**
   * Declared without a type argument. It is filled by VeeaWebSocketClient_Factory from the Gson
   * provider alone.
   */
  private Provider veeaWebSocketClientProvider;

  private Provider<ReceiptTextFormatter.Provider> provideReceiptTextFormatterProvider;

  private Provider<WebSocketVeeaHubEntityGateway> webSocketVeeaHubEntityGatewayProvider;

  private Provider<VeeaHubEntityGateway> bindVeeaHubEntityGatewayProvider;

  private Provider<BluetoothDeviceClassifier> provideBluetoothDeviceClassifierProvider;

  private Provider<RestApiMerchantEntityGateway> restApiMerchantEntityGatewayProvider;

  private Provider<MerchantEntityGateway> bindMerchantEntityGatewayProvider;

  private Provider<LocalStorageEntityGateway> provideLocalStorageEntityGatewayProvider;

  private Provider<VeeaPayEntityGateway> provideVeeaPayEntityGatewayProvider;

  private Provider<RestApiCitconEntityGateway> restApiCitconEntityGatewayProvider;

  private Provider<CitconPayEntityGateway> bindCitconPayEntityGatewayProvider;

  private Provider<PresentationEntityGateway> providePresentationEntityGatewayProvider;

  private Provider<CardTextFormatter.Provider> provideCardTextFormatterProvider;

  private Provider<UseCaseFactory> useCaseFactoryProvider;

  private Provider<Max2Auth> max2AuthProvider;

  private Provider<Max2Organizations> max2OrganizationsProvider;

  private Provider<Max2Payments> max2PaymentsProvider;

  private Provider<Max2Bluetooth> max2BluetoothProvider;

  private Provider<Max2Dashboard> max2DashboardProvider;

  private Provider<Max2Merchant> max2MerchantProvider;

  private Provider<RestApiPromotionEntityGateway> restApiPromotionEntityGatewayProvider;

  private Provider<PromotionEntityGateway> bindPromotionEntityGatewayProvider;

  private Provider<com.velnoren.veeaconnect.sdk.domain.usecases.promotions.UseCaseFactory> useCaseFactoryProvider2;

  private Provider<Max2Promotions> max2PromotionsProvider;

  private MembersInjector<Max2Sdk> max2SdkMembersInjector;

  private Provider<VeeaPayEntityHelper> provideVeeaPayEntityHelperProvider;

  /**
   * Private, so the only path here is Builder.build(), which has already checked that both modules
   * are set.
   */
  private DaggerLibraryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each create() call receives the field values as they stand at that
   * moment, so a provider must be assigned before any later line passes it on. Moving a line below
   * its first consumer would hand that consumer a null. The unchecked warning comes from the raw
   * Provider casts used for the bind* fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Not wrapped in DoubleCheck, so every get() goes back through DomainModule, and the same
    // instance returns only if the module keeps one.
    this.provideRxTransformerProvider =
        DomainModule_ProvideRxTransformerProviderFactory.create(builder.domainModule);

    this.provideUserInfoStoreProvider =
        DomainModule_ProvideUserInfoStoreFactory.create(builder.domainModule);

    this.provideGsonProvider = DataModule_ProvideGsonFactory.create(builder.dataModule);

    // DoubleCheck makes the first REST client the only one. Every REST gateway below receives this
    // cached provider, so they all share one client, built from the user info store and Gson.
    this.provideRESTApiClientProvider =
        DoubleCheck.provider(
            DataModule_ProvideRESTApiClientFactory.create(
                builder.dataModule, provideUserInfoStoreProvider, provideGsonProvider));

    // Gateways are not cached. The no-op injector means get() returns the constructed gateway as
    // is, and every new consumer gets a fresh gateway around the shared REST client.
    this.restApiUserEntityGatewayProvider =
        RestApiUserEntityGateway_Factory.create(
            MembersInjectors.<RestApiUserEntityGateway>noOp(),
            provideRESTApiClientProvider,
            provideUserInfoStoreProvider);

    // A raw cast instead of a wrapper: consumers that ask for UserEntityGateway receive
    // RestApiUserEntityGateway objects from the same factory.
    this.bindUserEntityGatewayProvider =
        (Provider) restApiUserEntityGatewayProvider;

    this.restApiOrganizationEntityGatewayProvider =
        RestApiOrganizationEntityGateway_Factory.create(
            MembersInjectors.<RestApiOrganizationEntityGateway>noOp(),
            provideRESTApiClientProvider,
            provideUserInfoStoreProvider);

    this.bindOrganizationEntityGatewayProvider =
        (Provider) restApiOrganizationEntityGatewayProvider;

    this.restApiDashboardEntityGatewayProvider =
        RestApiDashboardEntityGateway_Factory.create(
            MembersInjectors.<RestApiDashboardEntityGateway>noOp(),
            provideRESTApiClientProvider,
            provideUserInfoStoreProvider);

    this.bindDashboardEntityGatewayProvider =
        (Provider) restApiDashboardEntityGatewayProvider;

    // Cached, so every consumer sees one Bluetooth devices gateway from DataModule.
    this.provideBluetoothDevicesEntityGatewayProvider =
        DoubleCheck.provider(
            DataModule_ProvideBluetoothDevicesEntityGatewayFactory.create(builder.dataModule));

    this.restApiPaymentsEntityGatewayProvider =
        RestApiPaymentsEntityGateway_Factory.create(
            MembersInjectors.<RestApiPaymentsEntityGateway>noOp(),
            provideRESTApiClientProvider,
            provideUserInfoStoreProvider);

    this.bindPaymentEntityGatewayProvider =
        (Provider) restApiPaymentsEntityGatewayProvider;

    // The web socket client is not cached, so each new hub gateway gets a new client.
    this.veeaWebSocketClientProvider =
        VeeaWebSocketClient_Factory.create(provideGsonProvider);

    this.provideReceiptTextFormatterProvider =
        DataModule_ProvideReceiptTextFormatterProviderFactory.create(builder.dataModule);

    // The hub gateway needs the client, the receipt formatter provider, Gson and the user info
    // store, all of them assigned above.
    this.webSocketVeeaHubEntityGatewayProvider =
        WebSocketVeeaHubEntityGateway_Factory.create(
            veeaWebSocketClientProvider,
            provideReceiptTextFormatterProvider,
            provideGsonProvider,
            provideUserInfoStoreProvider);

    this.bindVeeaHubEntityGatewayProvider =
        (Provider) webSocketVeeaHubEntityGatewayProvider;

    this.provideBluetoothDeviceClassifierProvider =
        DomainModule_ProvideBluetoothDeviceClassifierFactory.create(builder.domainModule);

    this.restApiMerchantEntityGatewayProvider =
        RestApiMerchantEntityGateway_Factory.create(
            MembersInjectors.<RestApiMerchantEntityGateway>noOp(),
            provideRESTApiClientProvider,
            provideUserInfoStoreProvider);

    this.bindMerchantEntityGatewayProvider =
        (Provider) restApiMerchantEntityGatewayProvider;

    // Local storage is cached. The promotions use-case factory below receives this same provider,
    // so both use-case factories share one storage instance.
    this.provideLocalStorageEntityGatewayProvider =
        DoubleCheck.provider(
            DataModule_ProvideLocalStorageEntityGatewayFactory.create(builder.dataModule));

    // Cached: one VeeaPay gateway per component.
    this.provideVeeaPayEntityGatewayProvider =
        DoubleCheck.provider(DataModule_ProvideVeeaPayEntityGatewayFactory.create(builder.dataModule));

    this.restApiCitconEntityGatewayProvider =
        RestApiCitconEntityGateway_Factory.create(
            MembersInjectors.<RestApiCitconEntityGateway>noOp(),
            provideRESTApiClientProvider,
            provideUserInfoStoreProvider);

    this.bindCitconPayEntityGatewayProvider =
        (Provider) restApiCitconEntityGatewayProvider;

    // The presentation gateway is cached as one instance per component.
    this.providePresentationEntityGatewayProvider =
        DoubleCheck.provider(
            DomainModule_ProvidePresentationEntityGatewayFactory.create(builder.domainModule));

    this.provideCardTextFormatterProvider =
        DataModule_ProvideCardTextFormatterProviderFactory.create(builder.dataModule);

    // Receives fifteen providers, not built objects, and their order must match
    // UseCaseFactory_Factory.create's parameters. The provider is not wrapped in DoubleCheck.
    this.useCaseFactoryProvider =
        UseCaseFactory_Factory.create(
            provideRxTransformerProvider,
            bindUserEntityGatewayProvider,
            provideUserInfoStoreProvider,
            bindOrganizationEntityGatewayProvider,
            bindDashboardEntityGatewayProvider,
            provideBluetoothDevicesEntityGatewayProvider,
            bindPaymentEntityGatewayProvider,
            bindVeeaHubEntityGatewayProvider,
            provideBluetoothDeviceClassifierProvider,
            bindMerchantEntityGatewayProvider,
            provideLocalStorageEntityGatewayProvider,
            provideVeeaPayEntityGatewayProvider,
            bindCitconPayEntityGatewayProvider,
            providePresentationEntityGatewayProvider,
            provideCardTextFormatterProvider);

    // Each feature provider depends on the use-case factory provider; nothing is created until its
    // get() runs.
    this.max2AuthProvider = Max2Auth_Factory.create(useCaseFactoryProvider);

    // Organizations also takes the user info store provider, unlike the other feature providers.
    this.max2OrganizationsProvider =
        Max2Organizations_Factory.create(useCaseFactoryProvider, provideUserInfoStoreProvider);

    this.max2PaymentsProvider = Max2Payments_Factory.create(useCaseFactoryProvider);

    this.max2BluetoothProvider = Max2Bluetooth_Factory.create(useCaseFactoryProvider);

    this.max2DashboardProvider = Max2Dashboard_Factory.create(useCaseFactoryProvider);

    this.max2MerchantProvider = Max2Merchant_Factory.create(useCaseFactoryProvider);

    // Placed after the feature providers above because only the promotions path below uses it, and
    // nothing earlier depends on it.
    this.restApiPromotionEntityGatewayProvider =
        RestApiPromotionEntityGateway_Factory.create(
            MembersInjectors.<RestApiPromotionEntityGateway>noOp(),
            provideRESTApiClientProvider,
            provideUserInfoStoreProvider);

    this.bindPromotionEntityGatewayProvider =
        (Provider) restApiPromotionEntityGatewayProvider;

    // Written out in full because the imported UseCaseFactory is a different class. It takes only
    // the Rx transformer provider, the promotion gateway and the cached local storage provider.
    this.useCaseFactoryProvider2 =
        com.velnoren.veeaconnect.sdk.domain.usecases.promotions.UseCaseFactory_Factory.create(
            provideRxTransformerProvider,
            bindPromotionEntityGatewayProvider,
            provideLocalStorageEntityGatewayProvider);

    this.max2PromotionsProvider = Max2Promotions_Factory.create(useCaseFactoryProvider2);

    // Argument order must match Max2Sdk_MembersInjector.create: auth, organizations, payments,
    // bluetooth, dashboard, merchant, promotions.
    this.max2SdkMembersInjector =
        Max2Sdk_MembersInjector.create(
            max2AuthProvider,
            max2OrganizationsProvider,
            max2PaymentsProvider,
            max2BluetoothProvider,
            max2DashboardProvider,
            max2MerchantProvider,
            max2PromotionsProvider);

    // No other provider in this graph takes this one; it is reached only through
    // getVeeaPayEntityHelper().
    this.provideVeeaPayEntityHelperProvider =
            DomainModule_ProvideVeeaPayEntityHelperFactory.create(builder.domainModule);
  }

  @Override
  public void inject(Max2Sdk max2Sdk) {
    // Fills Max2Sdk's injected members from the seven feature providers. None of those providers
    // is wrapped in DoubleCheck, so each call builds new feature objects.
    max2SdkMembersInjector.injectMembers(max2Sdk);
  }

  @Override
  public com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider getRxTransformerProvider() {
    // No caching at this level; each call reaches the DomainModule factory again.
    return provideRxTransformerProvider.get();
  }

  @Override
  public UserInfoStore getUserInfoStore() {
    return provideUserInfoStoreProvider.get();
  }

  @Override
  public VeeaPayEntityHelper getVeeaPayEntityHelper() {
    // Each call asks the DomainModule factory again; a shared helper results only if the module
    // returns one.
    return provideVeeaPayEntityHelperProvider.get();
  }

  /**
   * Holds the two modules the graph reads from; both must be set before build().
   */
  public static final class Builder {
    private DomainModule domainModule;

    private DataModule dataModule;

    private Builder() {}

    /**
     * A setter given null has already thrown a NullPointerException, so these checks catch only a
     * module setter that was never called.
     */
    public LibraryComponent build() {
      if (domainModule == null) {
        throw new IllegalStateException(DomainModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLibraryComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder libraryModule(LibraryModule libraryModule) {
      // The argument is checked and then dropped, so passing null still throws even though the
      // module is never used.
      Preconditions.checkNotNull(libraryModule);
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      // Preconditions.checkNotNull throws on null and otherwise returns the module, so storing and
      // checking happen in one step.
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
