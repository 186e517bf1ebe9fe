/*
 * Configures the data layer of the injection graph from values fixed at construction: a base URL,
 * an OS version name, a debug flag, Bluetooth and local storage domains, and a receipt formatter
 * provider. The nested Bindings interface maps gateway interfaces to their REST or WebSocket
 * implementations. The @Provides methods return the stored formatter provider, build Gson,
 * assemble the REST service from the injected UserInfoStore and Gson, and ask the domains for
 * their gateways. The REST service and both domain gateways are @Singleton, so a component with
 * that scope keeps one of each.
 */
package com.velnoren.veeaconnect.sdk.di.modules;

import com.google.gson.Gson;
import com.velnoren.veeaconnect.sdk.data.rest.RESTApiService;
import com.velnoren.veeaconnect.sdk.data.rest.RESTApiServiceBuilder;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiDashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiMerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiOrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiPaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.data.rest.gateways.RestApiUserEntityGateway;
import com.velnoren.veeaconnect.sdk.data.websocket.WebSocketVeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.data.websocket.helpers.ReceiptTextFormatter;
import com.velnoren.veeaconnect.sdk.domain.BluetoothDomain;
import com.velnoren.veeaconnect.sdk.domain.LocalStorageDomain;
import com.velnoren.veeaconnect.sdk.domain.gateways.BluetoothDevicesEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.DashboardEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.MerchantEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.OrganizationEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.UserEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.VeeaHubEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.util.GsonBuilderFactory;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {DataModule.Bindings.class})
public class DataModule {
    private final String baseUrl, osVersionName;
    private final BluetoothDomain bluetoothDomain;
    private final LocalStorageDomain localStorageDomain;
    private final ReceiptTextFormatter.Provider receiptTextFormatterProvider;
    private final boolean isDebug;

    // Each @Binds method has the graph satisfy the interface with the parameter's concrete type,
    // so those implementations must themselves be injectable; no instance is created here.
    @Module
    public interface Bindings {
        @Binds UserEntityGateway bindUserEntityGateway(RestApiUserEntityGateway value);
        @Binds OrganizationEntityGateway bindOrganizationEntityGateway(RestApiOrganizationEntityGateway value);
        @Binds DashboardEntityGateway bindDashboardEntityGateway(RestApiDashboardEntityGateway value);
        @Binds PaymentsEntityGateway bindPaymentEntityGateway(RestApiPaymentsEntityGateway value);
        @Binds VeeaHubEntityGateway bindVeeaHubEntityGateway(WebSocketVeeaHubEntityGateway value);
        @Binds MerchantEntityGateway bindMerchantEntityGateway(RestApiMerchantEntityGateway value);
    }

    // Arguments are stored without checks; a null domain only surfaces when its gateway is first
    // requested.
    public DataModule(String baseUrl, String osVersionName,
                      BluetoothDomain bluetoothDomain, LocalStorageDomain localStorageDomain,
                      ReceiptTextFormatter.Provider receiptTextFormatterProvider, boolean isDebug) {
        this.baseUrl = baseUrl;
        this.osVersionName = osVersionName;
        this.receiptTextFormatterProvider = receiptTextFormatterProvider;
        this.bluetoothDomain = bluetoothDomain;
        this.localStorageDomain = localStorageDomain;
        this.isDebug = isDebug;
    }

    @Provides
    ReceiptTextFormatter.Provider provideReceiptTextFormatterProvider() {
        return receiptTextFormatterProvider;
    }

    // Unscoped, so each request for Gson calls create() again and yields a new instance.
    @Provides
    Gson provideGson() {
        return GsonBuilderFactory.getGsonBuilder().create();
    }

    // The baseUrl, osVersionName and isDebug values from construction go to the builder together
    // with the injected store and Gson.
    @Provides
    @Singleton
    RESTApiService provideRESTApiClient(UserInfoStore userInfoStore, Gson gson) {
        return new RESTApiServiceBuilder(userInfoStore, gson, baseUrl, osVersionName, isDebug).build();
    }

    @Provides
    @Singleton
    BluetoothDevicesEntityGateway provideBluetoothDevicesEntityGateway() {
        return bluetoothDomain.createBluetoothDevicesEntityGateway();
    }

    @Provides
    @Singleton
    LocalStorageEntityGateway provideLocalStorageEntityGateway() {
        return localStorageDomain.createLocalStorageEntityGateway();
    }
}
