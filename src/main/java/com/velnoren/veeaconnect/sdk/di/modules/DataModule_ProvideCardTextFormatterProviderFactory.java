/*
 * Adapts DataModule's card-formatter provider method to Dagger's Factory so the graph can fetch it
 * on demand; get() rejects a null result, while the static proxy calls the module directly without
 * that check.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.velnoren.veeaconnect.sdk.domain.helpers.CardTextFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideCardTextFormatterProviderFactory implements Factory<CardTextFormatter.Provider> {
  private final DataModule module;

  public DataModule_ProvideCardTextFormatterProviderFactory(DataModule module) {
    // Fires only when the JVM runs with assertions enabled; otherwise a null module is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CardTextFormatter.Provider get() {
    return Preconditions.checkNotNull(
        module.provideCardTextFormatterProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardTextFormatter.Provider> create(DataModule module) {
    return new DataModule_ProvideCardTextFormatterProviderFactory(module);
  }

  public static CardTextFormatter.Provider proxyProvideCardTextFormatterProvider(
      DataModule instance) {
    return instance.provideCardTextFormatterProvider();
  }
}
