/*
 * Builds VeeaWebSocketClient instances for Dagger, giving each new client the Gson that the
 * injected provider returns at the time of the get call.
 */
package com.velnoren.veeaconnect.sdk.data.websocket;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VeeaWebSocketClient_Factory implements Factory<VeeaWebSocketClient> {
  private final Provider<Gson> gsonProvider;

  public VeeaWebSocketClient_Factory(Provider<Gson> gsonProvider) {
    // The assert runs only when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and the failure shows up later as a NullPointerException in get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VeeaWebSocketClient get() {
    return new VeeaWebSocketClient(gsonProvider.get());
  }

  public static Factory<VeeaWebSocketClient> create(Provider<Gson> gsonProvider) {
    return new VeeaWebSocketClient_Factory(gsonProvider);
  }

  /** Proxies {@link VeeaWebSocketClient#VeeaWebSocketClient(Gson)}. */
  public static VeeaWebSocketClient newVeeaWebSocketClient(Gson gson) {
    return new VeeaWebSocketClient(gson);
  }
}
