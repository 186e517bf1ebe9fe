/*
 * Supplies domain-level helpers from objects handed in at construction. The UserInfoStore is
 * returned as given, and each request builds a new RxTransformerProvider from the two schedulers
 * and a new ErrorLogger. BluetoothDeviceClassifier creation is delegated to the BluetoothDomain.
 * None of the methods is scoped, and the nested Bindings module is empty, so including it adds no
 * bindings.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.velnoren.veeaconnect.sdk.domain.BluetoothDomain;
import com.velnoren.veeaconnect.sdk.domain.ErrorLogger;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import dagger.Module;
import dagger.Provides;

import rx.Scheduler;

@Module(includes = {DomainModule.Bindings.class})
public class DomainModule {
    private final UserInfoStore userInfoStore;
    // Both schedulers are handed unchanged to every RxTransformerProvider this module builds.
    private final Scheduler subscribeOnScheduler, observeOnScheduler;
    private final BluetoothDomain bluetoothDomain;

    @Module
    public interface Bindings {
    }

    public DomainModule(UserInfoStore userInfoStore,
                        Scheduler subscribeOnScheduler, Scheduler observeOnScheduler,
                        BluetoothDomain bluetoothDomain) {
        this.userInfoStore = userInfoStore;
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.bluetoothDomain = bluetoothDomain;
    }

    @Provides
    UserInfoStore provideUserInfoStore() {
        return userInfoStore;
    }

    @Provides
    RxTransformerProvider provideRxTransformerProvider() {
        return new RxTransformerProvider(subscribeOnScheduler, observeOnScheduler, new ErrorLogger());
    }

    @Provides
    BluetoothDeviceClassifier provideBluetoothDeviceClassifier() {
        return bluetoothDomain.createBluetoothDeviceClassifier();
    }
}
