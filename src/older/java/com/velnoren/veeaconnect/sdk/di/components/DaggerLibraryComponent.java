/*
 * Wires the SDK's object graph. initialize turns the domain and data modules held by the Builder
 * into a chain of providers, running from Gson, the user info store and the REST client, through
 * the entity gateways and UseCaseFactory, up to the six Max2 feature objects. inject then hands
 * those feature objects to a Max2Sdk through a members injector. Only the REST client, the
 * Bluetooth devices gateway and the local storage gateway are wrapped in DoubleCheck, so this
 * class caches those three and no other provider. Callers must set both modules on the Builder,
 * then call build, then call inject.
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
import com.velnoren.veeaconnect.sdk.Max2Sdk;
import com.velnoren.veeaconnect.sdk.Max2Sdk_MembersInjector;
import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiDashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiDashboardEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiMerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiMerchantEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiOrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiOrganizationEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiPaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiPaymentsEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiUserEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiUserEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.websocket.VeeaWebSocketClient_Factory;
import com.velnoren.veeaconnect.sdk.data.websocket.WebSocketVeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.data.websocket.WebSocketVeeaHubEntityGateway_Factory;
import com.velnoren.veeaconnect.sdk.data.websocket.helpers.ReceiptTextFormatter;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule_ProvideBluetoothDevicesEntityGatewayFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule_ProvideGsonFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule_ProvideLocalStorageEntityGatewayFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule_ProvideRESTApiClientFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule_ProvideReceiptTextFormatterProviderFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule_ProvideBluetoothDeviceClassifierFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule_ProvideRxTransformerProviderFactory;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule_ProvideUserInfoStoreFactory;
import com.velnoren.veeaconnect.sdk.di.modules.LibraryModule;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.DashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.MerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory;
import com.velnoren.veeaconnect.sdk.domain.usecases.UseCaseFactory_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLibraryComponent implements LibraryComponent {
  /**
   * Each field is assigned once in initialize and only read afterwards. Factories keep the
   * provider reference they were given, so reassigning a field later would not change providers
   * already built from it.
   */
  private Provider<RxTransformerProvider> provideRxTransformerProvider;

  private Provider<UserInfoStore> provideUserInfoStoreProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * This provider is wrapped in DoubleCheck below, so every gateway built by this component shares
   * one RESTApiService instance.
   */
  private Provider<RESTApiService> provideRESTApiClientProvider;

  private Provider<RestApiUserEntityGateway> restApiUserEntityGatewayProvider;

  /**
   * Each bind field holds the same provider object as its concrete counterpart, just typed by the
   * domain interface. A get on either field builds a new object through the same factory.
   */
  private Provider<UserEntityGateway> bindUserEntityGatewayProvider;

  private Provider<RestApiOrganizationEntityGateway> restApiOrganizationEntityGatewayProvider;

  private Provider<OrganizationEntityGateway> bindOrganizationEntityGatewayProvider;

  private Provider<RestApiDashboardEntityGateway> restApiDashboardEntityGatewayProvider;

  private Provider<DashboardEntityGateway> bindDashboardEntityGatewayProvider;

  /**
   * This provider is scoped with DoubleCheck, so there is one Bluetooth devices gateway per
   * component, shared by every UseCaseFactory built from it.
   */
  private Provider<BluetoothDevicesEntityGateway> provideBluetoothDevicesEntityGatewayProvider;

  private Provider<RestApiPaymentsEntityGateway> restApiPaymentsEntityGatewayProvider;

  private Provider<PaymentsEntityGateway> bindPaymentEntityGatewayProvider;

  // Raw type: VeeaWebSocketClient is not visible from this package.
  @SuppressWarnings("rawtypes")
  private Provider veeaWebSocketClientProvider;

  private Provider<ReceiptTextFormatter.Provider> provideReceiptTextFormatterProvider;

  private Provider<WebSocketVeeaHubEntityGateway> webSocketVeeaHubEntityGatewayProvider;

  private Provider<VeeaHubEntityGateway> bindVeeaHubEntityGatewayProvider;

  private Provider<BluetoothDeviceClassifier> provideBluetoothDeviceClassifierProvider;

  private Provider<RestApiMerchantEntityGateway> restApiMerchantEntityGatewayProvider;

  private Provider<MerchantEntityGateway> bindMerchantEntityGatewayProvider;

  /**
   * This provider is also scoped with DoubleCheck, so one local storage gateway serves the whole
   * component.
   */
  private Provider<LocalStorageEntityGateway> provideLocalStorageEntityGatewayProvider;

  private Provider<UseCaseFactory> useCaseFactoryProvider;

  private Provider<Max2Auth> max2AuthProvider;

  private Provider<Max2Organizations> max2OrganizationsProvider;

  private Provider<Max2Payments> max2PaymentsProvider;

  private Provider<Max2Bluetooth> max2BluetoothProvider;

  private Provider<Max2Dashboard> max2DashboardProvider;

  private Provider<Max2Merchant> max2MerchantProvider;

  /**
   * This injector is built last in initialize because it needs all six Max2 providers. inject
   * depends on it being set.
   */
  private MembersInjector<Max2Sdk> max2SdkMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * rejected missing modules. The assert is an extra check that is active only with assertions
   * enabled.
   */
  private DaggerLibraryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression covers the raw (Provider) casts that expose each concrete gateway
   * provider under its domain interface type. Order matters: each field must be assigned before it
   * is passed to a later create call, because factories copy the reference they receive. Moving a
   * line below its first use would hand in null, which is caught only by asserts when they are
   * enabled and otherwise surfaces as a NullPointerException at the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The domain module bindings come first because RxTransformerProvider and UserInfoStore feed
    // the REST client, the gateways and UseCaseFactory below.
    this.provideRxTransformerProvider =
        DomainModule_ProvideRxTransformerProviderFactory.create(builder.domainModule);

    this.provideUserInfoStoreProvider =
        DomainModule_ProvideUserInfoStoreFactory.create(builder.domainModule);

    // Gson is needed by the REST client, the web-socket client and the hub gateway, so it is set
    // up before all three. This class does not cache it.
    this.provideGsonProvider = DataModule_ProvideGsonFactory.create(builder.dataModule);

    // DoubleCheck keeps the first result of the module factory and returns it on every later get.
    // It locks so that concurrent first calls also see a single instance.
    this.provideRESTApiClientProvider =
        DoubleCheck.provider(
            DataModule_ProvideRESTApiClientFactory.create(
                builder.dataModule, provideUserInfoStoreProvider, provideGsonProvider));

    // The noOp members injector means no field injection runs on the gateway after its
    // constructor. All of its dependencies arrive as constructor arguments.
    this.restApiUserEntityGatewayProvider =
        RestApiUserEntityGateway_Factory.create(
            MembersInjectors.<RestApiUserEntityGateway>noOp(),
            provideRESTApiClientProvider,
            provideUserInfoStoreProvider);

    // This is a raw cast with no wrapper, so UseCaseFactory receives a new
    // RestApiUserEntityGateway on each get, typed as UserEntityGateway.
    this.bindUserEntityGatewayProvider = (Provider) restApiUserEntityGatewayProvider;

    this.restApiOrganizationEntityGatewayProvider =
        RestApiOrganizationEntityGateway_Factory.create(
            MembersInjectors.<RestApiOrganizationEntityGateway>noOp(),
            provideRESTApiClientProvider,
            provideUserInfoStoreProvider);

    this.bindOrganizationEntityGatewayProvider = (Provider) restApiOrganizationEntityGatewayProvider;

    this.restApiDashboardEntityGatewayProvider =
        RestApiDashboardEntityGateway_Factory.create(
            MembersInjectors.<RestApiDashboardEntityGateway>noOp(),
            provideRESTApiClientProvider,
            provideUserInfoStoreProvider);

    this.bindDashboardEntityGatewayProvider = (Provider) restApiDashboardEntityGatewayProvider;

    this.provideBluetoothDevicesEntityGatewayProvider =
        DoubleCheck.provider(
            DataModule_ProvideBluetoothDevicesEntityGatewayFactory.create(builder.dataModule));

    this.restApiPaymentsEntityGatewayProvider =
        RestApiPaymentsEntityGateway_Factory.create(
            MembersInjectors.<RestApiPaymentsEntityGateway>noOp(),
            provideRESTApiClientProvider,
            provideUserInfoStoreProvider);

    this.bindPaymentEntityGatewayProvider = (Provider) restApiPaymentsEntityGatewayProvider;

    // This provider is unscoped. Each hub gateway built gets its own newly constructed
    // VeeaWebSocketClient, because the gateway factory calls get on this provider every time.
    this.veeaWebSocketClientProvider =
        VeeaWebSocketClient_Factory.create(provideGsonProvider);

    this.provideReceiptTextFormatterProvider =
        DataModule_ProvideReceiptTextFormatterProviderFactory.create(builder.dataModule);

    this.webSocketVeeaHubEntityGatewayProvider =
        WebSocketVeeaHubEntityGateway_Factory.create(
            veeaWebSocketClientProvider,
            provideReceiptTextFormatterProvider,
            provideGsonProvider,
            provideUserInfoStoreProvider);

    // The same raw-cast pattern applies here, so each VeeaHubEntityGateway request builds a new
    // web-socket gateway and a new client.
    this.bindVeeaHubEntityGatewayProvider = (Provider) webSocketVeeaHubEntityGatewayProvider;

    this.provideBluetoothDeviceClassifierProvider =
        DomainModule_ProvideBluetoothDeviceClassifierFactory.create(builder.domainModule);

    this.restApiMerchantEntityGatewayProvider =
        RestApiMerchantEntityGateway_Factory.create(
            MembersInjectors.<RestApiMerchantEntityGateway>noOp(),
            provideRESTApiClientProvider,
            provideUserInfoStoreProvider);

    this.bindMerchantEntityGatewayProvider = (Provider) restApiMerchantEntityGatewayProvider;

    this.provideLocalStorageEntityGatewayProvider =
        DoubleCheck.provider(
            DataModule_ProvideLocalStorageEntityGatewayFactory.create(builder.dataModule));

    // This provider is not scoped, so each get builds a new UseCaseFactory with fresh REST
    // gateways and a fresh hub gateway. The REST client, the Bluetooth devices gateway and the
    // local storage gateway stay shared. The eleven providers are passed in the order of that
    // factory's parameters.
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
            provideLocalStorageEntityGatewayProvider);

    this.max2AuthProvider =
        Max2Auth_Factory.create(useCaseFactoryProvider);

    // Max2Organizations is the only feature that also receives the user info store provider. The
    // other five are built from the UseCaseFactory provider alone.
    this.max2OrganizationsProvider =
        Max2Organizations_Factory.create(
            useCaseFactoryProvider,
            provideUserInfoStoreProvider);

    this.max2PaymentsProvider =
        Max2Payments_Factory.create(useCaseFactoryProvider);

    this.max2BluetoothProvider =
        Max2Bluetooth_Factory.create(useCaseFactoryProvider);

    this.max2DashboardProvider =
        Max2Dashboard_Factory.create(useCaseFactoryProvider);

    this.max2MerchantProvider =
        Max2Merchant_Factory.create(useCaseFactoryProvider);

    // The six feature providers are passed in the order the Max2Sdk injector's create expects.
    this.max2SdkMembersInjector =
        Max2Sdk_MembersInjector.create(
            max2AuthProvider,
            max2OrganizationsProvider,
            max2PaymentsProvider,
            max2BluetoothProvider,
            max2DashboardProvider,
            max2MerchantProvider);
  }

  /**
   * This delegates to the members injector built at the end of initialize, supplying an existing
   * Max2Sdk with the feature objects wired above. The caller creates the Max2Sdk; this component
   * does not.
   */
  @Override
  public void inject(Max2Sdk max2Sdk) {
    max2SdkMembersInjector.injectMembers(max2Sdk);
  }

  /**
   * Collects the two modules that initialize reads. Both are required, and build rejects a missing
   * one before any provider is created.
   */
  public static final class Builder {
    private DomainModule domainModule;

    private DataModule dataModule;

    private Builder() {}

    /**
     * A missing module fails here with IllegalStateException naming its class, for example
     * com.velnoren.veeaconnect.sdk.di.modules.DomainModule must be set, rather than failing later
     * inside initialize.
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

    /**
     * This method rejects null but stores nothing. No provider in initialize draws on
     * LibraryModule, so the argument has no effect on the graph.
     */
    @Deprecated
    public Builder libraryModule(LibraryModule libraryModule) {
      Preconditions.checkNotNull(libraryModule);
      return this;
    }

    /**
     * Null throws NullPointerException at once from checkNotNull. Calling the method twice keeps
     * the last module.
     */
    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
