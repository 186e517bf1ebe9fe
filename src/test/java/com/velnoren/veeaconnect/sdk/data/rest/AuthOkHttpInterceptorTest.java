/*
 * Sends single requests through an OkHttpClient that holds only AuthOkHttpInterceptor, then checks
 * which x-scene headers reached MockWebServer. What the store holds decides the case. With no
 * stored user only OS and version go out. A stored user adds the user header and the default
 * merchant unless the caller set one. An HMAC token further adds a timestamp, a content hash and
 * an X-Scene-Hmac, which the test recomputes from a canonical request.
 */
package com.velnoren.veeaconnect.sdk.data.rest;

import com.velnoren.veeaconnect.example.InMemoryUserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AuthOkHttpInterceptorTest {
    /**
     * Joins the canonical request's parts, while each signed header line there ends in a bare
     * "\n"; the two differ where the separator is "\r\n".
     */
    private static final String LS = System.lineSeparator();
    /**
     * The list as the interceptor sends it in x-scene-signed-headers; the canonical request
     * repeats it verbatim.
     */
    private static final String SIGNED_HEADERS = "x-scene-algo;x-scene-content-hash;x-scene-hmac-algo;x-scene-signed-headers;"
            + "x-scene-timestamp;x-scene-OS;x-scene-Version;x-scene-user";

    @Rule
    public final MockWebServer server = new MockWebServer();

    private final InMemoryUserInfoStore store = new InMemoryUserInfoStore();

    /**
     * Builds a client per call with version "1.2.3" and queues one empty JSON reply. It closes the
     * response, then returns the request as the server saw it, interceptor headers included.
     */
    private RecordedRequest send(Request.Builder request) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthOkHttpInterceptor(store, "1.2.3", false))
                .build();
        server.enqueue(new MockResponse().setBody("{}"));
        client.newCall(request.build()).execute().close();
        return server.takeRequest();
    }

    /**
     * Lower-cases the names so the assertions do not depend on header case; the TreeSet also sorts
     * them and drops duplicates.
     */
    private static Set<String> sceneHeaderNames(RecordedRequest request) {
        Set<String> names = new TreeSet<>();
        for (String name : request.getHeaders().names()) {
            if (name.toLowerCase(Locale.US).startsWith("x-scene-")) {
                names.add(name.toLowerCase(Locale.US));
            }
        }
        return names;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Formatter treats a negative byte as unsigned, so each byte gives exactly two
            // lower-case hex digits.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String sha256Hex(String text) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hmacSha256Hex(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void requestWithoutStoredUserGetsOnlyOsAndVersionHeaders() throws Exception {
        // A default merchant alone, with no user, still adds no merchant header.
        store.saveDefaultMerchant(77);

        RecordedRequest recorded = send(new Request.Builder().url(server.url("/dashboard")));

        assertEquals(new TreeSet<>(Arrays.asList("x-scene-os", "x-scene-version")), sceneHeaderNames(recorded));
        assertEquals("Android", recorded.getHeader("X-Scene-OS"));
        assertEquals("1.2.3", recorded.getHeader("X-Scene-Version"));
    }

    @Test
    public void signedInRequestCarriesUserTimestampContentHashAndHmacOfCanonicalRequest() throws Exception {
        store.saveAuthenticatedUserInfo(new CurrentUser.Builder(42).setHmacToken("secret-key").create());
        String body = "{\"name\":\"Shop\"}";
        long before = System.currentTimeMillis();

        // The query is written out of order so the test shows the signature sorts it.
        RecordedRequest recorded = send(new Request.Builder()
                .url(server.url("/organization/create?b=2&a=1"))
                .post(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), body)));

        String timestamp = recorded.getHeader("X-Scene-Timestamp");
        String contentHash = sha256Hex(body);
        assertEquals("42", recorded.getHeader("X-Scene-User"));
        assertTrue(Long.parseLong(timestamp) >= before && Long.parseLong(timestamp) <= System.currentTimeMillis());
        assertEquals(contentHash, recorded.getHeader("X-Scene-Content-Hash"));

        // Only the lower-case names of the signed list match, so OS and version stay unsigned.
        String canonicalRequest = "POST" + LS + "/organization/create" + LS + "a=1&b=2" + LS
                + "x-scene-algo:SHA-256\n"
                + "x-scene-content-hash:" + contentHash + "\n"
                + "x-scene-hmac-algo:HmacSHA256\n"
                + "x-scene-signed-headers:" + SIGNED_HEADERS + "\n"
                + "x-scene-timestamp:" + timestamp + "\n"
                + "x-scene-user:42\n"
                + LS + SIGNED_HEADERS + LS + contentHash;
        // The canonical request is the method, the path, the sorted query, then each signed header
        // present as a lower-case name:value line, then the signed list and the content hash, with
        // the parts joined by the line separator. The string to sign is the algorithm, the
        // timestamp and the SHA-256 hex of that canonical request.
        String stringToSign = "SHA-256" + LS + timestamp + LS + sha256Hex(canonicalRequest);
        // The HMAC key is the user's HMAC token.
        assertEquals(hmacSha256Hex("secret-key", stringToSign), recorded.getHeader("X-Scene-Hmac"));
    }

    @Test
    public void storedUserWithoutHmacTokenIsSentUnsigned() throws Exception {
        store.saveAuthenticatedUserInfo(new CurrentUser.Builder(42).create());

        RecordedRequest recorded = send(new Request.Builder().url(server.url("/dashboard")));

        assertEquals("42", recorded.getHeader("X-Scene-User"));
        // Without a token the user is still named, but nothing is signed.
        assertNull(recorded.getHeader("X-Scene-Hmac"));
    }

    @Test
    public void callerMerchantHeaderIsKeptOverStoredDefault() throws Exception {
        store.saveAuthenticatedUserInfo(new CurrentUser.Builder(42).setHmacToken("secret-key").create());
        store.saveDefaultMerchant(77);

        assertEquals("77", send(new Request.Builder().url(server.url("/ticket/1"))).getHeader("X-Scene-Merchant"));
        // A merchant header set by the caller wins over the stored default.
        assertEquals("5", send(new Request.Builder().url(server.url("/ticket/1")).header("X-Scene-Merchant", "5"))
                .getHeader("X-Scene-Merchant"));

        // A default merchant of 0 means no merchant header at all.
        store.saveDefaultMerchant(0);
        assertNull(send(new Request.Builder().url(server.url("/ticket/1"))).getHeader("X-Scene-Merchant"));
    }
}
