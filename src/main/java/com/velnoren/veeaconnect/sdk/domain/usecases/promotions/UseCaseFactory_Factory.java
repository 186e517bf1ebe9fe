/*
 * Builds the promotions-package UseCaseFactory from three providers: an Rx transformer provider, a
 * promotion gateway and a local storage gateway. The providers are stored once, and each get()
 * call resolves all three and passes them positionally to a new UseCaseFactory.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.promotions;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * It holds only providers, so building this factory does not create any gateway.
 */
public final class UseCaseFactory_Factory implements Factory<UseCaseFactory> {
  private final Provider<RxTransformerProvider> rxTransformerProvider;

  private final Provider<PromotionEntityGateway> promotionEntityGatewayProvider;

  private final Provider<LocalStorageEntityGateway> localStorageEntityGatewayProvider;

  public UseCaseFactory_Factory(
      Provider<RxTransformerProvider> rxTransformerProvider,
      Provider<PromotionEntityGateway> promotionEntityGatewayProvider,
      Provider<LocalStorageEntityGateway> localStorageEntityGatewayProvider) {
    // Checked only when assertions are enabled; a null provider otherwise surfaces as a
    // NullPointerException inside get().
    assert rxTransformerProvider != null;
    this.rxTransformerProvider = rxTransformerProvider;
    assert promotionEntityGatewayProvider != null;
    this.promotionEntityGatewayProvider = promotionEntityGatewayProvider;
    assert localStorageEntityGatewayProvider != null;
    this.localStorageEntityGatewayProvider = localStorageEntityGatewayProvider;
  }

  @Override
  public UseCaseFactory get() {
    // The arguments are resolved left to right, so the order must match the constructor's
    // rx-transformer, promotion-gateway, local-storage parameter order.
    return new UseCaseFactory(
        rxTransformerProvider.get(),
        promotionEntityGatewayProvider.get(),
        localStorageEntityGatewayProvider.get());
  }

  public static Factory<UseCaseFactory> create(
      Provider<RxTransformerProvider> rxTransformerProvider,
      Provider<PromotionEntityGateway> promotionEntityGatewayProvider,
      Provider<LocalStorageEntityGateway> localStorageEntityGatewayProvider) {
    // Equivalent to calling the constructor; arguments keep the same positional order.
    return new UseCaseFactory_Factory(
        rxTransformerProvider, promotionEntityGatewayProvider, localStorageEntityGatewayProvider);
  }
}
