/*
 * Builds WebSocketVeeaHubEntityGateway instances for Dagger from four providers: the web-socket
 * client, the receipt text formatter provider, Gson and the user info store. The component calls
 * create once with its providers. Each later get call pulls values from all four and constructs a
 * new gateway, so this class caches no gateway. The static proxy builds a gateway directly from
 * values the caller has already resolved.
 */
package com.velnoren.veeaconnect.sdk.data.websocket;

import com.google.gson.Gson;
import com.velnoren.veeaconnect.sdk.data.websocket.helpers.ReceiptTextFormatter;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebSocketVeeaHubEntityGateway_Factory
    implements Factory<WebSocketVeeaHubEntityGateway> {
  private final Provider<VeeaWebSocketClient> veeaWebSocketClientProvider;

  private final Provider<ReceiptTextFormatter.Provider> receiptTextFormatterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  public WebSocketVeeaHubEntityGateway_Factory(
      Provider<VeeaWebSocketClient> veeaWebSocketClientProvider,
      Provider<ReceiptTextFormatter.Provider> receiptTextFormatterProvider,
      Provider<Gson> gsonProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    // Each assert fires only when JVM assertions are enabled. With them off, a null provider is
    // kept and the failure moves to the first get().
    assert veeaWebSocketClientProvider != null;
    this.veeaWebSocketClientProvider = veeaWebSocketClientProvider;
    assert receiptTextFormatterProvider != null;
    this.receiptTextFormatterProvider = receiptTextFormatterProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert userInfoStoreProvider != null;
    this.userInfoStoreProvider = userInfoStoreProvider;
  }

  @Override
  public WebSocketVeeaHubEntityGateway get() {
    // Every call pulls the four dependencies in constructor order. Two get calls give two
    // gateways, and whether those share dependencies depends on whether each provider caches.
    return new WebSocketVeeaHubEntityGateway(
        veeaWebSocketClientProvider.get(),
        receiptTextFormatterProvider.get(),
        gsonProvider.get(),
        userInfoStoreProvider.get());
  }

  public static Factory<WebSocketVeeaHubEntityGateway> create(
      Provider<VeeaWebSocketClient> veeaWebSocketClientProvider,
      Provider<ReceiptTextFormatter.Provider> receiptTextFormatterProvider,
      Provider<Gson> gsonProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    return new WebSocketVeeaHubEntityGateway_Factory(
        veeaWebSocketClientProvider, receiptTextFormatterProvider, gsonProvider, userInfoStoreProvider);
  }

  /**
   * Proxies {@link WebSocketVeeaHubEntityGateway#WebSocketVeeaHubEntityGateway(VeeaWebSocketClient,
   * ReceiptTextFormatter.Provider, Gson, UserInfoStore)}.
   */
  public static WebSocketVeeaHubEntityGateway newWebSocketVeeaHubEntityGateway(
      Object veeaWebSocketClient,
      ReceiptTextFormatter.Provider receiptTextFormatterProvider,
      Gson gson,
      UserInfoStore userInfoStore) {
    // The client parameter is declared as Object and cast here, so passing anything other than a
    // VeeaWebSocketClient fails with ClassCastException at this call.
    return new WebSocketVeeaHubEntityGateway(
        (VeeaWebSocketClient) veeaWebSocketClient,
        receiptTextFormatterProvider,
        gson,
        userInfoStore);
  }
}
