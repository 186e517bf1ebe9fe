/*
 * Supplies a Dagger graph with the SDK's data-layer objects: a Gson instance, one REST API service
 * built from the base URL, OS version name and debug flag, and gateways that are either created by
 * the caller-supplied domain objects or bound to concrete REST and WebSocket implementations.
 * Every constructor argument is kept in a final field and read only when Dagger calls a provider,
 * so the module must be fully constructed before the component is built. The nested Bindings
 * interface is pulled in through the includes attribute, so its interface-to-implementation
 * mappings join the same graph without factory methods.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.google.gson.Gson;
import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.data.rest.RESTApiServiceBuilder;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiCitconEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiDashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiMerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiOrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiPaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiPromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiUserEntityGateway;
import com.velnoren.veeaconnect.sdk.data.websocket.WebSocketVeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.data.websocket.helpers.ReceiptTextFormatter;
import com.velnoren.veeaconnect.sdk.domain.BluetoothDomain;
import com.velnoren.veeaconnect.sdk.domain.LocalStorageDomain;
import com.velnoren.veeaconnect.sdk.domain.VeeaPayDomain;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.CitconPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.DashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.MerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PromotionEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaPayEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.CardTextFormatter;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.util.GsonBuilderFactory;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = DataModule.Bindings.class)
public class DataModule {

    /**
     * Used only when the REST service is first built, together with osVersionName and isDebug;
     * changing it later means building a new module and component.
     */
    private final String baseUrl;
    private final String osVersionName;
    private final BluetoothDomain bluetoothDomain;
    private final LocalStorageDomain localStorageDomain;
    private final VeeaPayDomain veeaPayDomain;
    private final ReceiptTextFormatter.Provider receiptTextFormatterProvider;
    private final CardTextFormatter.Provider cardTextFormatterProvider;
    private final boolean isDebug;

    /**
     * Stores each argument as given with no null check, so a null domain fails with a
     * NullPointerException when its gateway is first requested, and a null formatter provider is
     * rejected by the null check in the factory's get().
     */
    public DataModule(String baseUrl,
                      String osVersionName,
                      BluetoothDomain bluetoothDomain,
                      LocalStorageDomain localStorageDomain,
                      VeeaPayDomain veeaPayDomain,
                      ReceiptTextFormatter.Provider receiptTextFormatterProvider,
                      CardTextFormatter.Provider cardTextFormatterProvider,
                      boolean isDebug) {
        this.baseUrl = baseUrl;
        this.osVersionName = osVersionName;
        this.receiptTextFormatterProvider = receiptTextFormatterProvider;
        this.cardTextFormatterProvider = cardTextFormatterProvider;
        this.bluetoothDomain = bluetoothDomain;
        this.localStorageDomain = localStorageDomain;
        this.veeaPayDomain = veeaPayDomain;
        this.isDebug = isDebug;
    }

    /**
     * Both formatter providers are handed back as the same objects the caller passed in, with no
     * scope needed because nothing new is created.
     */
    @Provides
    ReceiptTextFormatter.Provider provideReceiptTextFormatterProvider() { return receiptTextFormatterProvider; }

    @Provides
    CardTextFormatter.Provider provideCardTextFormatterProvider() { return cardTextFormatterProvider; }

    /**
     * Unscoped, so every request creates a new Gson from the builder returned by
     * GsonBuilderFactory; the REST service below keeps the one it received when it was first
     * built.
     */
    @Provides
    Gson provideGson() {
        return GsonBuilderFactory.getGsonBuilder().create();
    }

    /**
     * Singleton scope fixes the service, and the UserInfoStore and Gson it was built with, for the
     * component's lifetime. UserInfoStore is not provided here; DomainModule provides one, so both
     * modules have to feed the same component.
     */
    @Provides
    @Singleton
    RESTApiService provideRESTApiClient(UserInfoStore userInfoStore, Gson gson) {
        return new RESTApiServiceBuilder(userInfoStore, gson, baseUrl, osVersionName, isDebug).build();
    }

    /**
     * Each of these three gateways is created once per component by delegating to the matching
     * domain object; after the first injection the domain's factory method is not called again.
     */
    @Provides
    @Singleton
    BluetoothDevicesEntityGateway provideBluetoothDevicesEntityGateway() { return this.bluetoothDomain.createBluetoothDevicesEntityGateway(); }

    @Provides
    @Singleton
    LocalStorageEntityGateway provideLocalStorageEntityGateway() { return this.localStorageDomain.createLocalStorageEntityGateway(); }

    @Provides
    @Singleton
    VeeaPayEntityGateway provideVeeaPayEntityGateway() { return this.veeaPayDomain.createVeeaPayEntityGateway(); }

    /**
     * Binds methods have no body. Dagger obtains each parameter type from its injectable
     * constructor or another binding and exposes it under the interface type, unscoped unless the
     * implementation class declares a scope.
     */
    @Module
    public interface Bindings {

        @Binds
        UserEntityGateway bindUserEntityGateway(RestApiUserEntityGateway gateway);

        @Binds
        OrganizationEntityGateway bindOrganizationEntityGateway(RestApiOrganizationEntityGateway gateway);

        @Binds
        DashboardEntityGateway bindDashboardEntityGateway(RestApiDashboardEntityGateway gateway);

        @Binds
        PromotionEntityGateway bindPromotionEntityGateway(RestApiPromotionEntityGateway gateway);

        @Binds
        PaymentsEntityGateway bindPaymentEntityGateway(RestApiPaymentsEntityGateway gateway);

        /**
         * Unlike the others in this interface, the hub gateway is backed by the WebSocket
         * implementation rather than a REST one.
         */
        @Binds
        VeeaHubEntityGateway bindVeeaHubEntityGateway(WebSocketVeeaHubEntityGateway gateway);

        @Binds
        MerchantEntityGateway bindMerchantEntityGateway(RestApiMerchantEntityGateway gateway);

        @Binds
        CitconPayEntityGateway bindCitconPayEntityGateway(RestApiCitconEntityGateway gateway);
    }
}
