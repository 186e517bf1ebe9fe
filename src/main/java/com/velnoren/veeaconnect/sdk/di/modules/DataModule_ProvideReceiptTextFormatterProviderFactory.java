/*
 * Exposes the ReceiptTextFormatter.Provider held by a DataModule. get() returns whatever object
 * the module was constructed with and fails with a NullPointerException when that is null, while
 * the static proxy returns it unchecked.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.velnoren.veeaconnect.sdk.data.websocket.helpers.ReceiptTextFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideReceiptTextFormatterProviderFactory implements Factory<ReceiptTextFormatter.Provider> {
  private final DataModule module;

  public DataModule_ProvideReceiptTextFormatterProviderFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReceiptTextFormatter.Provider get() {
    // The module only returns the value passed to its constructor, so a null provider given to
    // DataModule is reported here, at lookup, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideReceiptTextFormatterProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReceiptTextFormatter.Provider> create(DataModule module) {
    return new DataModule_ProvideReceiptTextFormatterProviderFactory(module);
  }

  /** Proxies {@link DataModule#provideReceiptTextFormatterProvider()}. */
  public static ReceiptTextFormatter.Provider proxyProvideReceiptTextFormatterProvider(
      DataModule instance) {
    return instance.provideReceiptTextFormatterProvider();
  }
}
