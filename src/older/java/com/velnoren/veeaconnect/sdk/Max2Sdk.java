/*
 * Static entry point for the SDK. One eagerly created instance holds the Dagger component and six
 * feature objects. Every init overload funnels into the ten-argument init, which builds the
 * component from a DataModule and a DomainModule, injects the feature fields into the instance,
 * and then installs the logger. The static accessors just read those fields, so they return null
 * until some init has run. A later init replaces the fields with objects from a newly built
 * component.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.data.websocket.helpers.ReceiptTextFormatter;
import com.velnoren.veeaconnect.sdk.di.components.DaggerLibraryComponent;
import com.velnoren.veeaconnect.sdk.di.components.LibraryComponent;
import com.velnoren.veeaconnect.sdk.di.modules.DataModule;
import com.velnoren.veeaconnect.sdk.di.modules.DomainModule;
import com.velnoren.veeaconnect.sdk.domain.BluetoothDomain;
import com.velnoren.veeaconnect.sdk.domain.LocalStorageDomain;
import com.velnoren.veeaconnect.sdk.domain.Log;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import javax.inject.Inject;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class Max2Sdk {

    /**
     * Default REST base address, used by the overloads that take no baseUrl parameter.
     */
    public static final String BASE_URL = "https://sdk-host.example/mb/";

    /**
     * Created when the class initializes; the private constructor keeps it the only instance.
     */
    static final Max2Sdk INSTANCE = new Max2Sdk();
    private LibraryComponent libraryComponent;

    @Inject
    Max2Auth auth;

    @Inject
    Max2Organizations organizations;

    @Inject
    Max2Payments payments;

    @Inject
    Max2Bluetooth bluetooth;

    @Inject
    Max2Dashboard dashboard;

    @Inject
    Max2Merchant merchant;


    private Max2Sdk() {
    }

    /**
     * Uses BASE_URL and passes Schedulers.io() and Schedulers.immediate() as the subscribe-on and
     * observe-on schedulers.
     */
    public static void init(Log.Logger logger,
                            String osVersionName,
                            UserInfoStore userInfoStore,
                            BluetoothDomain bluetoothDomain,
                            LocalStorageDomain localStorageDomain,
                            ReceiptTextFormatter.Provider receiptTextFormatterProvider,
                            boolean isDebug) {
        init(logger, BASE_URL, osVersionName, userInfoStore, Schedulers.io(), Schedulers.immediate(),
                bluetoothDomain, localStorageDomain, receiptTextFormatterProvider, isDebug);
    }

    /**
     * Same defaults as the overload above, but with a caller-given base URL. Here baseUrl comes
     * first, whereas the ten-argument init takes the logger first.
     */
    public static void init(String baseUrl,
                            Log.Logger logger,
                            String osVersionName,
                            UserInfoStore userInfoStore,
                            BluetoothDomain bluetoothDomain,
                            LocalStorageDomain localStorageDomain,
                            ReceiptTextFormatter.Provider receiptTextFormatterProvider,
                            boolean isDebug) {
        init(logger, baseUrl, osVersionName, userInfoStore, Schedulers.io(), Schedulers.immediate(),
                bluetoothDomain, localStorageDomain, receiptTextFormatterProvider, isDebug);
    }

    /**
     * Keeps BASE_URL but lets the caller choose both schedulers.
     */
    public static void init(Log.Logger logger,
                            String osVersionName,
                            UserInfoStore userInfoStore,
                            Scheduler subscribeOnScheduler,
                            Scheduler observeOnScheduler,
                            BluetoothDomain bluetoothDomain,
                            LocalStorageDomain localStorageDomain,
                            ReceiptTextFormatter.Provider receiptTextFormatterProvider,
                            boolean isDebug) {
        init(logger, BASE_URL, osVersionName, userInfoStore, subscribeOnScheduler, observeOnScheduler,
                bluetoothDomain, localStorageDomain, receiptTextFormatterProvider, isDebug);
    }

    public static void init(Log.Logger logger,
                            String baseUrl,
                            String osVersionName,
                            UserInfoStore userInfoStore,
                            Scheduler subscribeOnScheduler,
                            Scheduler observeOnScheduler,
                            BluetoothDomain bluetoothDomain,
                            LocalStorageDomain localStorageDomain,
                            ReceiptTextFormatter.Provider receiptTextFormatterProvider,
                            boolean isDebug) {
        // The component is built and injected before the logger is set, so Log receives the new
        // logger only after all feature objects exist.
        initDagger(baseUrl, osVersionName, userInfoStore, subscribeOnScheduler, observeOnScheduler,
                bluetoothDomain, localStorageDomain, receiptTextFormatterProvider, isDebug);
        initLogger(logger);
    }

    private static void initDagger(String baseUrl,
                                   String osVersionName,
                                   UserInfoStore userInfoStore,
                                   Scheduler subscribeOnScheduler,
                                   Scheduler observeOnScheduler,
                                   BluetoothDomain bluetoothDomain,
                                   LocalStorageDomain localStorageDomain,
                                   ReceiptTextFormatter.Provider receiptTextFormatterProvider,
                                   boolean isDebug) {

        // bluetoothDomain goes into both modules. osVersionName, localStorageDomain, the receipt
        // formatter provider and isDebug go only to DataModule, while userInfoStore and the
        // schedulers go only to DomainModule.
        INSTANCE.libraryComponent = DaggerLibraryComponent.builder()
                .dataModule(new DataModule(baseUrl, osVersionName, bluetoothDomain, localStorageDomain,
                        receiptTextFormatterProvider, isDebug))
                .domainModule(new DomainModule(userInfoStore, subscribeOnScheduler, observeOnScheduler, bluetoothDomain))
                .build();
        // Fills the @Inject fields of the singleton; without this call the accessors below would
        // keep returning null.
        INSTANCE.libraryComponent.inject(INSTANCE);
    }

    /**
     * Returns the injected field directly with no initialization check, so it yields null before
     * init.
     */
    public static Max2Auth auth() {
        return INSTANCE.auth;
    }

    public static Max2Organizations organizations() {
        return INSTANCE.organizations;
    }

    public static Max2Payments payments() {
        return INSTANCE.payments;
    }

    public static Max2Bluetooth bluetooth() {
        return INSTANCE.bluetooth;
    }

    public static Max2Dashboard dashboard() {
        return INSTANCE.dashboard;
    }

    public static Max2Merchant merchant() {
        return INSTANCE.merchant;
    }

    private static void initLogger(Log.Logger logger) {
        Log.setLogger(logger);
    }
}
