/*
 * Fills the six @Inject fields of Max2Sdk from six providers. injectMembers checks the target for
 * null, then assigns auth, organizations, payments, bluetooth, dashboard and merchant in that
 * order, asking each provider once. The static inject methods each set a single field from a given
 * provider. Because the fields are package-private, this class must live in the same package as
 * Max2Sdk.
 */
package com.velnoren.veeaconnect.sdk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Max2Sdk_MembersInjector implements MembersInjector<Max2Sdk> {
  private final Provider<Max2Auth> authProvider;
  private final Provider<Max2Organizations> organizationsProvider;
  private final Provider<Max2Payments> paymentsProvider;
  private final Provider<Max2Bluetooth> bluetoothProvider;
  private final Provider<Max2Dashboard> dashboardProvider;
  private final Provider<Max2Merchant> merchantProvider;

  public Max2Sdk_MembersInjector(Provider<Max2Auth> authProvider,
      Provider<Max2Organizations> organizationsProvider, Provider<Max2Payments> paymentsProvider,
      Provider<Max2Bluetooth> bluetoothProvider, Provider<Max2Dashboard> dashboardProvider,
      Provider<Max2Merchant> merchantProvider) {
    // The provider checks are asserts, active only with assertions enabled; otherwise a null
    // provider shows up as a NullPointerException in injectMembers.
    assert authProvider != null;
    this.authProvider = authProvider;
    assert organizationsProvider != null;
    this.organizationsProvider = organizationsProvider;
    assert paymentsProvider != null;
    this.paymentsProvider = paymentsProvider;
    assert bluetoothProvider != null;
    this.bluetoothProvider = bluetoothProvider;
    assert dashboardProvider != null;
    this.dashboardProvider = dashboardProvider;
    assert merchantProvider != null;
    this.merchantProvider = merchantProvider;
  }

  public static MembersInjector<Max2Sdk> create(Provider<Max2Auth> authProvider,
      Provider<Max2Organizations> organizationsProvider, Provider<Max2Payments> paymentsProvider,
      Provider<Max2Bluetooth> bluetoothProvider, Provider<Max2Dashboard> dashboardProvider,
      Provider<Max2Merchant> merchantProvider) {
    return new Max2Sdk_MembersInjector(authProvider, organizationsProvider, paymentsProvider,
        bluetoothProvider, dashboardProvider, merchantProvider);
  }

  @Override
  public void injectMembers(Max2Sdk instance) {
    // Rejects a null target explicitly, with a descriptive message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call obtains values from the providers again and overwrites whatever the fields held,
    // so injecting the same instance twice replaces all six objects.
    instance.auth = authProvider.get();
    instance.organizations = organizationsProvider.get();
    instance.payments = paymentsProvider.get();
    instance.bluetooth = bluetoothProvider.get();
    instance.dashboard = dashboardProvider.get();
    instance.merchant = merchantProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check instance for null. A null instance
   * fails with a NullPointerException on the field write, after the provider has already been
   * asked, since Java evaluates the right-hand side first.
   */
  public static void injectAuth(Max2Sdk instance, Provider<Max2Auth> authProvider) {
    instance.auth = authProvider.get();
  }

  public static void injectOrganizations(
      Max2Sdk instance, Provider<Max2Organizations> organizationsProvider) {
    instance.organizations = organizationsProvider.get();
  }

  public static void injectPayments(Max2Sdk instance, Provider<Max2Payments> paymentsProvider) {
    instance.payments = paymentsProvider.get();
  }

  public static void injectBluetooth(Max2Sdk instance, Provider<Max2Bluetooth> bluetoothProvider) {
    instance.bluetooth = bluetoothProvider.get();
  }

  public static void injectDashboard(Max2Sdk instance, Provider<Max2Dashboard> dashboardProvider) {
    instance.dashboard = dashboardProvider.get();
  }

  public static void injectMerchant(Max2Sdk instance, Provider<Max2Merchant> merchantProvider) {
    instance.merchant = merchantProvider.get();
  }
}
