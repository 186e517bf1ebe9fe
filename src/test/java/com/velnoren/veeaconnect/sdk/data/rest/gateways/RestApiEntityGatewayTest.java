/*
 * Checks that the organization gateway, built over a local mock HTTP server, turns a JSON "meta"
 * block with error set into a Max2ApiError, and that two 401 replies in a row end the stored
 * session. setUp points a RESTApiServiceBuilder at the MockWebServer root and hands the same
 * in-memory store to both the builder and the gateway. The server answers requests in the order
 * replies were queued, so each test must queue its replies before the calls that consume them.
 */
package com.velnoren.veeaconnect.sdk.data.rest.gateways;

import com.velnoren.veeaconnect.example.InMemoryUserInfoStore;
import com.velnoren.veeaconnect.sdk.data.rest.RESTApiServiceBuilder;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.Max2ApiError;
import com.velnoren.veeaconnect.sdk.util.GsonBuilderFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RestApiEntityGatewayTest {
    /**
     * As a JUnit rule, the server starts before each test and shuts down after it, so queued
     * replies and recorded requests never leak between tests.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    private final InMemoryUserInfoStore store = new InMemoryUserInfoStore();
    private RestApiOrganizationEntityGateway gateway;

    @Before
    public void setUp() {
        gateway = new RestApiOrganizationEntityGateway(
                new RESTApiServiceBuilder(store, GsonBuilderFactory.getGsonBuilder().create(),
                        server.url("/").toString(), "1.0", false).build(),
                store);
    }

    /**
     * The errorMessage is always "denied", so any error built from these replies carries that
     * message.
     */
    private void replyMeta(boolean error, int status) {
        server.enqueue(new MockResponse().setBody(
                "{\"meta\":{\"error\":" + error + ",\"status\":" + status + ",\"errorMessage\":\"denied\"}}"));
    }

    /** Sends one call answered with the given meta status and returns its error, or null. */
    private Throwable callWithMetaError(int status) {
        replyMeta(true, status);
        // get() blocks until the reply arrives; it yields null when the call succeeds and the
        // error otherwise.
        return gateway.leaveOrganization(1).get();
    }

    @Test
    public void metaErrorBecomesMax2ApiErrorWithItsCode() {
        replyMeta(false, 200);
        assertNull(gateway.leaveOrganization(1).get());

        Throwable error = callWithMetaError(403);
        assertTrue(error instanceof Max2ApiError);
        assertEquals(403, ((Max2ApiError) error).getErrorCode());
        assertEquals("denied", error.getMessage());
    }

    @Test
    public void twoUnauthorizedRepliesInARowClearTheStoredUser() throws Exception {
        // A user must be stored first, or the check that the second 401 cleared it would pass
        // trivially.
        store.saveAuthenticatedUserInfo(new CurrentUser.Builder(7).setHmacToken("key").create());

        // Another meta error in between resets the count.
        callWithMetaError(500);
        callWithMetaError(401);
        callWithMetaError(500);
        callWithMetaError(401);
        // In 500, 401, 500, 401 no two 401 replies are adjacent, so the user is still stored.
        assertNotNull(store.getAuthenticatedUserInfo());

        // This 401 directly follows the 401 answered just before it, making the second in a row.
        replyMeta(true, 401);
        replyMeta(false, 200); // the server logout that follows the second 401
        gateway.leaveOrganization(1).get();
        assertNull(store.getAuthenticatedUserInfo());

        // Skips the five requests already made: four through callWithMetaError and one
        // leaveOrganization; the sixth is the logout.
        for (int i = 0; i < 5; i++) {
            server.takeRequest();
        }
        assertEquals("/user/logout", server.takeRequest().getPath());
    }
}
