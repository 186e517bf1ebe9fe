/*
 * Declares the dependency-injection component for the SDK, assembled from three modules and
 * implemented by the generated DaggerLibraryComponent.
 */
package com.velnoren.veeaconnect.sdk.di.components;

import com.velnoren.veeaconnect.sdk.Max2Sdk;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule;
import com.velnoren.veeaconnect.sdk.di.modules.LibraryModule;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.helpers.VeeaPayEntityHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * In DaggerLibraryComponent the scoped bindings are the DoubleCheck-wrapped providers, each cached
 * once per component instance.
 */
@Singleton
@Component(
    modules = {
      LibraryModule.class,
      DomainModule.class,
      DataModule.class
    })
public interface LibraryComponent {

  // Fills a Max2Sdk's injected members with the feature objects.
  void inject(Max2Sdk max2Sdk);

  // The three getters expose graph objects to callers that are not injected.
  RxTransformerProvider getRxTransformerProvider();

  UserInfoStore getUserInfoStore();

  VeeaPayEntityHelper getVeeaPayEntityHelper();
}
