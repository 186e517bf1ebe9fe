/*
 * Builds a UseCaseFactory for the Dagger object graph from fifteen javax.inject providers, one for
 * each constructor argument. The constructor (or the static create helper) stores the providers,
 * and each later get() call asks every provider for a value and passes them on in a fixed order.
 * The factory keeps no other state, so whether two get() calls share gateway instances depends
 * only on the providers it was given.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.CitconPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.DashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.MerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;
import com.velnoren.veeaconnect.sdk.domain.helpers.CardTextFormatter;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory whose get() returns a UseCaseFactory; the fields hold providers rather than
 * values, so nothing is resolved until get() runs.
 */
public final class UseCaseFactory_Factory implements Factory<UseCaseFactory> {
  /**
   * Each field is final and set once in the constructor, so a built factory always uses the same
   * set of providers.
   */
  private final Provider<RxTransformerProvider> rxTransformerProvider;

  private final Provider<UserEntityGateway> userEntityGatewayProvider;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  private final Provider<OrganizationEntityGateway> organizationEntityGatewayProvider;

  private final Provider<DashboardEntityGateway> dashboardEntityGatewayProvider;

  /**
   * The field name drops the "Devices" that appears in its type name; the mapping is by position
   * in the constructor, not by name.
   */
  private final Provider<BluetoothDevicesEntityGateway> bluetoothEntityGatewayProvider;

  private final Provider<PaymentsEntityGateway> paymentsEntityGatewayProvider;

  private final Provider<VeeaHubEntityGateway> veeaHubEntityGatewayProvider;

  private final Provider<BluetoothDeviceClassifier> bluetoothDeviceClassifierProvider;

  private final Provider<MerchantEntityGateway> merchantEntityGatewayProvider;

  private final Provider<LocalStorageEntityGateway> localStorageEntityGatewayProvider;

  private final Provider<VeeaPayEntityGateway> veeaPayEntityGatewayProvider;

  private final Provider<CitconPayEntityGateway> citconPayEntityGatewayProvider;

  private final Provider<PresentationEntityGateway> presentationEntityGatewayProvider;

  /**
   * The element type is the nested CardTextFormatter.Provider type, not javax.inject.Provider, so
   * get() yields a CardTextFormatter.Provider value.
   */
  private final Provider<CardTextFormatter.Provider> cardTextFormatterProvider;

  /**
   * Parameter order must stay identical to create() and to the argument order used in get(),
   * because all three pass the providers positionally.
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
      Provider<LocalStorageEntityGateway> localStorageEntityGatewayProvider,
      Provider<VeeaPayEntityGateway> veeaPayEntityGatewayProvider,
      Provider<CitconPayEntityGateway> citconPayEntityGatewayProvider,
      Provider<PresentationEntityGateway> presentationEntityGatewayProvider,
      Provider<CardTextFormatter.Provider> cardTextFormatterProvider) {
    // Java assert statements run only when assertions are enabled (for example with -ea);
    // otherwise a null provider is stored silently and only fails with a NullPointerException on
    // the first get().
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
    assert veeaPayEntityGatewayProvider != null;
    this.veeaPayEntityGatewayProvider = veeaPayEntityGatewayProvider;
    assert citconPayEntityGatewayProvider != null;
    this.citconPayEntityGatewayProvider = citconPayEntityGatewayProvider;
    assert presentationEntityGatewayProvider != null;
    this.presentationEntityGatewayProvider = presentationEntityGatewayProvider;
    assert cardTextFormatterProvider != null;
    this.cardTextFormatterProvider = cardTextFormatterProvider;
  }

  /**
   * Produces a new UseCaseFactory on every call; it never caches a result.
   */
  @Override
  public UseCaseFactory get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order; if
    // any provider throws, the later ones are not called and no UseCaseFactory is built. The
    // argument order must match the UseCaseFactory constructor's parameter list, since several
    // parameters could be confused if swapped.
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
        localStorageEntityGatewayProvider.get(),
        veeaPayEntityGatewayProvider.get(),
        citconPayEntityGatewayProvider.get(),
        presentationEntityGatewayProvider.get(),
        cardTextFormatterProvider.get());
  }

  /**
   * Static entry point that returns the same object the public constructor would, typed as the
   * Factory interface.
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
      Provider<LocalStorageEntityGateway> localStorageEntityGatewayProvider,
      Provider<VeeaPayEntityGateway> veeaPayEntityGatewayProvider,
      Provider<CitconPayEntityGateway> citconPayEntityGatewayProvider,
      Provider<PresentationEntityGateway> presentationEntityGatewayProvider,
      Provider<CardTextFormatter.Provider> cardTextFormatterProvider) {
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
        localStorageEntityGatewayProvider,
        veeaPayEntityGatewayProvider,
        citconPayEntityGatewayProvider,
        presentationEntityGatewayProvider,
        cardTextFormatterProvider);
  }
}
