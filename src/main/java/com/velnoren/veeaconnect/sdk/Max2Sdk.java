/*
 * Holds the SDK's single process-wide entry point. init builds a dependency graph from the
 * caller's platform hooks, injects the seven feature facades into the one static instance, and
 * then installs the logger. The four init overloads differ only in whether the base URL and the
 * two RxJava schedulers are given; when they are not, BASE_URL, Schedulers.io() for subscribing
 * and Schedulers.immediate() for observing are used, and every overload ends in the full one.
 * Nothing in this class sets the facade fields except injection during init, so the static
 * accessors return null until init has run, and a later init replaces the graph and every facade.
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
import com.velnoren.veeaconnect.sdk.domain.PresentationDomain;
import com.velnoren.veeaconnect.sdk.domain.VeeaPayDomain;
import com.velnoren.veeaconnect.sdk.domain.helpers.CardTextFormatter;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import javax.inject.Inject;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class Max2Sdk {

    /**
     * Created eagerly; the private constructor makes this the only instance this class creates.
     */
    static final Max2Sdk INSTANCE = new Max2Sdk();

    /**
     * Default backend root for the overloads that take no baseUrl.
     */
    public static final String BASE_URL = "https://backend.example/mb/";

    /**
     * Injected fields are not private because the members injector writes them directly.
     */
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
    @Inject
    Max2Promotions promotions;

    /**
     * Graph from the most recent init; libraryComponent() exposes it to other code.
     */
    private LibraryComponent libraryComponent;

    private Max2Sdk() {
    }

    public static void init(
            Log.Logger logger,
            String osVersionName,
            UserInfoStore userInfoStore,
            BluetoothDomain bluetoothDomain,
            LocalStorageDomain localStorageDomain,
            VeeaPayDomain veeaPayDomain,
            PresentationDomain presentationDomain,
            ReceiptTextFormatter.Provider receiptTextFormatterProvider,
            CardTextFormatter.Provider cardTextFormatterProvider,
            boolean isDebug) {
        // The immediate scheduler runs observation on the current thread rather than switching
        // threads.
        init(
                logger,
                BASE_URL,
                osVersionName,
                userInfoStore,
                Schedulers.io(),
                Schedulers.immediate(),
                bluetoothDomain,
                localStorageDomain,
                veeaPayDomain,
                presentationDomain,
                receiptTextFormatterProvider,
                cardTextFormatterProvider,
                isDebug);
    }

    /**
     * baseUrl comes before the logger here but after it in the full overload; the first parameter
     * types differ, so the two overloads cannot be confused.
     */
    public static void init(
            String baseUrl,
            Log.Logger logger,
            String osVersionName,
            UserInfoStore userInfoStore,
            BluetoothDomain bluetoothDomain,
            LocalStorageDomain localStorageDomain,
            VeeaPayDomain veeaPayDomain,
            PresentationDomain presentationDomain,
            ReceiptTextFormatter.Provider receiptTextFormatterProvider,
            CardTextFormatter.Provider cardTextFormatterProvider,
            boolean isDebug) {
        init(
                logger,
                baseUrl,
                osVersionName,
                userInfoStore,
                Schedulers.io(),
                Schedulers.immediate(),
                bluetoothDomain,
                localStorageDomain,
                veeaPayDomain,
                presentationDomain,
                receiptTextFormatterProvider,
                cardTextFormatterProvider,
                isDebug);
    }

    /**
     * Lets callers pick both schedulers while keeping BASE_URL.
     */
    public static void init(
            Log.Logger logger,
            String osVersionName,
            UserInfoStore userInfoStore,
            Scheduler subscribeOnScheduler,
            Scheduler observeOnScheduler,
            BluetoothDomain bluetoothDomain,
            LocalStorageDomain localStorageDomain,
            VeeaPayDomain veeaPayDomain,
            PresentationDomain presentationDomain,
            ReceiptTextFormatter.Provider receiptTextFormatterProvider,
            CardTextFormatter.Provider cardTextFormatterProvider,
            boolean isDebug) {
        init(
                logger,
                BASE_URL,
                osVersionName,
                userInfoStore,
                subscribeOnScheduler,
                observeOnScheduler,
                bluetoothDomain,
                localStorageDomain,
                veeaPayDomain,
                presentationDomain,
                receiptTextFormatterProvider,
                cardTextFormatterProvider,
                isDebug);
    }

    /**
     * baseUrl and osVersionName are adjacent Strings, so passing them in swapped order still
     * compiles.
     */
    public static void init(
            Log.Logger logger,
            String baseUrl,
            String osVersionName,
            UserInfoStore userInfoStore,
            Scheduler subscribeOnScheduler,
            Scheduler observeOnScheduler,
            BluetoothDomain bluetoothDomain,
            LocalStorageDomain localStorageDomain,
            VeeaPayDomain veeaPayDomain,
            PresentationDomain presentationDomain,
            ReceiptTextFormatter.Provider receiptTextFormatterProvider,
            CardTextFormatter.Provider cardTextFormatterProvider,
            boolean isDebug) {
        // The graph is built and injected first; the logger goes only to Log and is not passed to
        // either module.
        initDagger(
                baseUrl,
                osVersionName,
                userInfoStore,
                subscribeOnScheduler,
                observeOnScheduler,
                bluetoothDomain,
                localStorageDomain,
                veeaPayDomain,
                presentationDomain,
                receiptTextFormatterProvider,
                cardTextFormatterProvider,
                isDebug);
        initLogger(logger);
    }

    private static void initDagger(
            String baseUrl,
            String osVersionName,
            UserInfoStore userInfoStore,
            Scheduler subscribeOnScheduler,
            Scheduler observeOnScheduler,
            BluetoothDomain bluetoothDomain,
            LocalStorageDomain localStorageDomain,
            VeeaPayDomain veeaPayDomain,
            PresentationDomain presentationDomain,
            ReceiptTextFormatter.Provider receiptTextFormatterProvider,
            CardTextFormatter.Provider cardTextFormatterProvider,
            boolean isDebug) {
        // bluetoothDomain and veeaPayDomain go to both modules. Storage, the formatters, the URL,
        // the OS version and the debug flag go only to DataModule. The user store, the schedulers
        // and the presentation hook go only to DomainModule.
        INSTANCE.libraryComponent = DaggerLibraryComponent.builder()
                .dataModule(new DataModule(baseUrl, osVersionName, bluetoothDomain, localStorageDomain, veeaPayDomain, receiptTextFormatterProvider, cardTextFormatterProvider, isDebug))
                .domainModule(new DomainModule(userInfoStore, subscribeOnScheduler, observeOnScheduler, bluetoothDomain, veeaPayDomain, presentationDomain))
                .build();

        // Fills the singleton's injected fields from the new graph; without this step the
        // accessors would keep returning the old or null facades.
        INSTANCE.libraryComponent.inject(INSTANCE);
    }

    /**
     * Accessors read the instance on each call, but a reference taken before a later init keeps
     * pointing at the previous graph's facade.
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

    public static Max2Promotions promotions() {
        return INSTANCE.promotions;
    }

    /**
     * Lets other code work with the same graph that supplied the facades.
     */
    public static LibraryComponent libraryComponent() {
        return INSTANCE.libraryComponent;
    }

    /**
     * Log holds the logger statically via setLogger.
     */
    private static void initLogger(Log.Logger logger) {
        Log.setLogger(logger);
    }
}
