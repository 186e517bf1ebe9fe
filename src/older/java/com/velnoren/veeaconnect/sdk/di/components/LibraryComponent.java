/*
 * Declares the Dagger component over the library, domain and data modules. Its single method
 * injects an existing Max2Sdk, and DaggerLibraryComponent implements it.
 */
package com.velnoren.veeaconnect.sdk.di.components;

import com.velnoren.veeaconnect.sdk.Max2Sdk;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule;
import com.velnoren.veeaconnect.sdk.di.modules.LibraryModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {LibraryModule.class, DomainModule.class, DataModule.class})
public interface LibraryComponent {
  void inject(Max2Sdk max2Sdk);
}
