/*
 * Supplies a Dagger graph with domain-level helpers: the caller's UserInfoStore, an
 * RxTransformerProvider built from two RxJava schedulers, and a device classifier, a VeeaPay
 * helper and a presentation gateway obtained from the supplied domain objects. Only the
 * presentation gateway is scoped as a singleton; the other providers produce their value again on
 * every injection. The Bindings interface is empty, so including it adds nothing to the graph.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.velnoren.veeaconnect.sdk.domain.BluetoothDomain;
import com.velnoren.veeaconnect.sdk.domain.ErrorLogger;
import com.velnoren.veeaconnect.sdk.domain.PresentationDomain;
import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.VeeaPayDomain;
import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.BluetoothDeviceClassifier;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.helpers.VeeaPayEntityHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import rx.Scheduler;

@Module(includes = DomainModule.Bindings.class)
public class DomainModule {

    private final UserInfoStore userInfoStore;
    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final BluetoothDomain bluetoothDomain;
    private final VeeaPayDomain veeaPayDomain;
    private final PresentationDomain presentationDomain;

    public DomainModule(UserInfoStore userInfoStore,
                        Scheduler subscribeOnScheduler,
                        Scheduler observeOnScheduler,
                        BluetoothDomain bluetoothDomain,
                        VeeaPayDomain veeaPayDomain,
                        PresentationDomain presentationDomain) {
        this.userInfoStore = userInfoStore;
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.bluetoothDomain = bluetoothDomain;
        this.veeaPayDomain = veeaPayDomain;
        this.presentationDomain = presentationDomain;
    }

    @Provides
    UserInfoStore provideUserInfoStore() { return userInfoStore; }

    /**
     * Each request builds a new RxTransformerProvider with its own new ErrorLogger, passing the
     * two schedulers in the order the module received them.
     */
    @Provides
    RxTransformerProvider provideRxTransformerProvider() {
        return new RxTransformerProvider(subscribeOnScheduler, observeOnScheduler, new ErrorLogger());
    }

    /**
     * Unscoped, so the Bluetooth and VeeaPay domains are asked for a new classifier or helper on
     * every injection.
     */
    @Provides
    BluetoothDeviceClassifier provideBluetoothDeviceClassifier() {
        return this.bluetoothDomain.createBluetoothDeviceClassifier();
    }

    @Provides
    VeeaPayEntityHelper provideVeeaPayEntityHelper() {
        return this.veeaPayDomain.createVeeaPayEntityHelper();
    }

    /**
     * The presentation domain's factory method runs once per component, and later injections share
     * that gateway.
     */
    @Provides
    @Singleton
    PresentationEntityGateway providePresentationEntityGateway() { return this.presentationDomain.createPresentationEntityGateway(); }

    @Module
    public interface Bindings {

    }
}
