/*
 * Fills the seven facade fields of Max2Sdk. injectMembers takes one object from each provider and
 * writes it into the matching package-private field, in declaration order. Each static injectX
 * helper does the same for one field, using a provider passed in. Providers are stored at
 * construction and queried only during injection, so every injection asks them again; whether the
 * same objects come back depends on the providers.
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

  private final Provider<Max2Promotions> promotionsProvider;

  public Max2Sdk_MembersInjector(
      Provider<Max2Auth> authProvider,
      Provider<Max2Organizations> organizationsProvider,
      Provider<Max2Payments> paymentsProvider,
      Provider<Max2Bluetooth> bluetoothProvider,
      Provider<Max2Dashboard> dashboardProvider,
      Provider<Max2Merchant> merchantProvider,
      Provider<Max2Promotions> promotionsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException when injectMembers calls get().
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
    assert promotionsProvider != null;
    this.promotionsProvider = promotionsProvider;
  }

  /**
   * Static counterpart of the constructor that returns the injector typed as a MembersInjector.
   */
  public static MembersInjector<Max2Sdk> create(
      Provider<Max2Auth> authProvider,
      Provider<Max2Organizations> organizationsProvider,
      Provider<Max2Payments> paymentsProvider,
      Provider<Max2Bluetooth> bluetoothProvider,
      Provider<Max2Dashboard> dashboardProvider,
      Provider<Max2Merchant> merchantProvider,
      Provider<Max2Promotions> promotionsProvider) {
    return new Max2Sdk_MembersInjector(
        authProvider,
        organizationsProvider,
        paymentsProvider,
        bluetoothProvider,
        dashboardProvider,
        merchantProvider,
        promotionsProvider);
  }

  @Override
  public void injectMembers(Max2Sdk instance) {
    // Fails with a descriptive message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another; if a get() throws, the fields already written keep their
    // new values and the rest keep their old ones.
    instance.auth = authProvider.get();
    instance.organizations = organizationsProvider.get();
    instance.payments = paymentsProvider.get();
    instance.bluetooth = bluetoothProvider.get();
    instance.dashboard = dashboardProvider.get();
    instance.merchant = merchantProvider.get();
    instance.promotions = promotionsProvider.get();
  }

  /**
   * The per-field helpers do no null checks, so a null instance or provider throws
   * NullPointerException at the dereference.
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

  public static void injectPromotions(
      Max2Sdk instance, Provider<Max2Promotions> promotionsProvider) {
    instance.promotions = promotionsProvider.get();
  }
}
