/*
 * An empty injection module that declares no bindings and holds no state.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import dagger.Module;

@Module public class LibraryModule {
    public LibraryModule() {
    }
}
