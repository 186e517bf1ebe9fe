package com.velnoren.veeaconnect.sdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnoren.veeaconnect.example.ConsoleLogger;
import com.velnoren.veeaconnect.example.ConsolePresentation;
import com.velnoren.veeaconnect.example.InMemoryLocalStorage;
import com.velnoren.veeaconnect.example.InMemoryUserInfoStore;
import com.velnoren.veeaconnect.example.PlainCardTextFormatter;
import com.velnoren.veeaconnect.example.PlainReceiptTextFormatter;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.stubs.bluetooth.BluetoothStandIn;
import com.velnoren.veeaconnect.stubs.veeapay.VeeaPayStandIn;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;

import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

/**
 * The SDK as an app starts it: Max2Sdk.init with the example's app parts and the device stand-ins,
 * the base URL pointed at a MockWebServer and both schedulers immediate.
 */
public abstract class SdkJobTest {
    protected static final long USER_ID = 7L;
    protected static final long MERCHANT_ID = 42L;
    protected static final String HMAC_TOKEN = "secret-token";

    protected MockWebServer server;
    protected InMemoryUserInfoStore store;
    protected InMemoryLocalStorage localStorage;
    protected ConsolePresentation presentation;
    protected BluetoothStandIn bluetooth;
    protected VeeaPayStandIn veeaPay;

    @Before
    public void initSdk() throws IOException {
        server = new MockWebServer();
        server.start();
        store = new InMemoryUserInfoStore();
        localStorage = new InMemoryLocalStorage();
        presentation = new ConsolePresentation();
        bluetooth = new BluetoothStandIn();
        veeaPay = new VeeaPayStandIn();
        Max2Sdk.init(new ConsoleLogger(false), server.url("/").toString(), "test-1.0", store,
                Schedulers.immediate(), Schedulers.immediate(), bluetooth, localStorage, veeaPay, presentation,
                PlainReceiptTextFormatter.PROVIDER, PlainCardTextFormatter.PROVIDER, true);
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /** Stores a signed-in user with an HMAC token and a default merchant, as sign-in leaves them. */
    protected void signIn() {
        store.saveAuthenticatedUserInfo(new CurrentUser.Builder(USER_ID).setHmacToken(HMAC_TOKEN).create());
        store.saveDefaultMerchant(MERCHANT_ID);
    }

    /** Queues a successful reply in the backend's envelope. */
    protected void reply(String responseJson) {
        server.enqueue(new MockResponse().setBody(
                "{\"meta\":{\"error\":false,\"status\":200},\"response\":" + responseJson + "}"));
    }

    /** Queues a reply whose meta part reports an error. */
    protected void replyError(int status, String message) {
        server.enqueue(new MockResponse().setBody(
                "{\"meta\":{\"error\":true,\"status\":" + status + ",\"errorMessage\":\"" + message + "\"}}"));
    }

    protected RecordedRequest request() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    /** The request body as text, with the string values that the SDK's Gson URL-encodes decoded. */
    protected static String body(RecordedRequest request) throws UnsupportedEncodingException {
        return URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    /** Takes the next request, checks its method and path, and gives its decoded JSON body. */
    protected JsonObject sent(String method, String path) throws Exception {
        RecordedRequest request = request();
        assertEquals(method, request.getMethod());
        assertEquals(path, request.getPath());
        return new JsonParser().parse(body(request)).getAsJsonObject();
    }

    /** Takes the next request, checks it is a GET of the path signed for the user, and gives its URL. */
    protected HttpUrl signedGet(String path) throws Exception {
        RecordedRequest req = request();
        assertEquals("GET", req.getMethod());
        assertEquals(path, req.getRequestUrl().encodedPath());
        assertEquals(String.valueOf(USER_ID), req.getHeader("X-Scene-User"));
        return req.getRequestUrl();
    }

    /** Subscribes to a paginated call, asks for its first page and checks it has no error. */
    protected static <T> TestSubscriber<T> firstPage(PaginatedObservable<T> paginated) {
        TestSubscriber<T> pages = new TestSubscriber<>();
        paginated.observable().subscribe(pages);
        paginated.triggerNextPage();
        pages.assertNoErrors();
        return pages;
    }
}
