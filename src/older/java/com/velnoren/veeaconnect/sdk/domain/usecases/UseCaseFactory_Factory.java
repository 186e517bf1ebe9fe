/*
 * Supplies Dagger with a factory that builds a UseCaseFactory from eleven injected dependencies: a
 * transformer provider, user info store, device classifier and eight entity gateways. The
 * constructor, or the static create method, stores one Provider per dependency. Each get call then
 * asks every Provider for its value and passes the values straight into the UseCaseFactory
 * constructor. No object is cached here, so whether get returns shared dependencies depends
 * entirely on how each Provider is scoped.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger calls get whenever a UseCaseFactory is needed; this class only forwards provider values
 * and adds no logic of its own.
 */
public final class UseCaseFactory_Factory implements Factory<UseCaseFactory> {
  /**
   * Each field holds a Provider rather than the dependency itself, so no dependency is resolved
   * until get runs, and each get call resolves them again.
   */
  private final Provider<RxTransformerProvider> rxTransformerProvider;

  private final Provider<UserEntityGateway> userEntityGatewayProvider;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  private final Provider<OrganizationEntityGateway> organizationEntityGatewayProvider;

  private final Provider<DashboardEntityGateway> dashboardEntityGatewayProvider;

  private final Provider<BluetoothDevicesEntityGateway> bluetoothEntityGatewayProvider;

  private final Provider<PaymentsEntityGateway> paymentsEntityGatewayProvider;

  private final Provider<VeeaHubEntityGateway> veeaHubEntityGatewayProvider;

  private final Provider<BluetoothDeviceClassifier> bluetoothDeviceClassifierProvider;

  private final Provider<MerchantEntityGateway> merchantEntityGatewayProvider;

  private final Provider<LocalStorageEntityGateway> localStorageEntityGatewayProvider;

  /**
   * The parameter order here, in create and in get must stay the same, because each position maps
   * to one constructor argument of UseCaseFactory.
   */
  public UseCaseFactory_Factory(
      Provider<RxTransformerProvider> rxTransformerProvider,
      Provider<UserEntityGateway> userEntityGatewayProvider,
      Provider<UserInfoStore> userInfoStoreProvider,
      Provider<OrganizationEntityGateway> organizationEntityGatewayProvider,
      Provider<DashboardEntityGateway> dashboardEntityGatewayProvider,
      Provider<BluetoothDevicesEntityGateway> bluetoothEntityGatewayProvider,
      Provider<PaymentsEntityGateway> paymentsEntityGatewayProvider,
      Provider<VeeaHubEntityGateway> veeaHubEntityGatewayProvider,
      Provider<BluetoothDeviceClassifier> bluetoothDeviceClassifierProvider,
      Provider<MerchantEntityGateway> merchantEntityGatewayProvider,
      Provider<LocalStorageEntityGateway> localStorageEntityGatewayProvider) {
    // These asserts only run when assertions are enabled on the JVM. Otherwise a null Provider is
    // stored, and the NullPointerException appears later when get calls it.
    assert rxTransformerProvider != null;
    this.rxTransformerProvider = rxTransformerProvider;
    assert userEntityGatewayProvider != null;
    this.userEntityGatewayProvider = userEntityGatewayProvider;
    assert userInfoStoreProvider != null;
    this.userInfoStoreProvider = userInfoStoreProvider;
    assert organizationEntityGatewayProvider != null;
    this.organizationEntityGatewayProvider = organizationEntityGatewayProvider;
    assert dashboardEntityGatewayProvider != null;
    this.dashboardEntityGatewayProvider = dashboardEntityGatewayProvider;
    assert bluetoothEntityGatewayProvider != null;
    this.bluetoothEntityGatewayProvider = bluetoothEntityGatewayProvider;
    assert paymentsEntityGatewayProvider != null;
    this.paymentsEntityGatewayProvider = paymentsEntityGatewayProvider;
    assert veeaHubEntityGatewayProvider != null;
    this.veeaHubEntityGatewayProvider = veeaHubEntityGatewayProvider;
    assert bluetoothDeviceClassifierProvider != null;
    this.bluetoothDeviceClassifierProvider = bluetoothDeviceClassifierProvider;
    assert merchantEntityGatewayProvider != null;
    this.merchantEntityGatewayProvider = merchantEntityGatewayProvider;
    assert localStorageEntityGatewayProvider != null;
    this.localStorageEntityGatewayProvider = localStorageEntityGatewayProvider;
  }

  /**
   * Each call returns a new UseCaseFactory, even when every Provider returns the same instances.
   */
  @Override
  public UseCaseFactory get() {
    // Providers are called left to right in argument order, so any side effects of creating a
    // dependency happen in this sequence.
    return new UseCaseFactory(
        rxTransformerProvider.get(),
        userEntityGatewayProvider.get(),
        userInfoStoreProvider.get(),
        organizationEntityGatewayProvider.get(),
        dashboardEntityGatewayProvider.get(),
        bluetoothEntityGatewayProvider.get(),
        paymentsEntityGatewayProvider.get(),
        veeaHubEntityGatewayProvider.get(),
        bluetoothDeviceClassifierProvider.get(),
        merchantEntityGatewayProvider.get(),
        localStorageEntityGatewayProvider.get());
  }

  /**
   * This static entry point does the same work as the constructor but returns the Factory
   * interface type, so callers are not tied to the concrete class.
   */
  public static Factory<UseCaseFactory> create(
      Provider<RxTransformerProvider> rxTransformerProvider,
      Provider<UserEntityGateway> userEntityGatewayProvider,
      Provider<UserInfoStore> userInfoStoreProvider,
      Provider<OrganizationEntityGateway> organizationEntityGatewayProvider,
      Provider<DashboardEntityGateway> dashboardEntityGatewayProvider,
      Provider<BluetoothDevicesEntityGateway> bluetoothEntityGatewayProvider,
      Provider<PaymentsEntityGateway> paymentsEntityGatewayProvider,
      Provider<VeeaHubEntityGateway> veeaHubEntityGatewayProvider,
      Provider<BluetoothDeviceClassifier> bluetoothDeviceClassifierProvider,
      Provider<MerchantEntityGateway> merchantEntityGatewayProvider,
      Provider<LocalStorageEntityGateway> localStorageEntityGatewayProvider) {
    // The providers are handed over unchanged; the null checks happen in the constructor.
    return new UseCaseFactory_Factory(
        rxTransformerProvider,
        userEntityGatewayProvider,
        userInfoStoreProvider,
        organizationEntityGatewayProvider,
        dashboardEntityGatewayProvider,
        bluetoothEntityGatewayProvider,
        paymentsEntityGatewayProvider,
        veeaHubEntityGatewayProvider,
        bluetoothDeviceClassifierProvider,
        merchantEntityGatewayProvider,
        localStorageEntityGatewayProvider);
  }
}
