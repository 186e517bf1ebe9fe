/*
 * Tests of the Max2Sdk auth jobs against a mocked HTTP backend. Each test queues canned replies
 * with reply or replyError and runs one job to completion by blocking on it. It then checks the
 * recorded request (method, path, JSON body or headers) and what the shared store holds
 * afterwards. Tests that need an existing session call signIn first; the later assertions show
 * this leaves a stored user carrying HMAC_TOKEN and USER_ID.
 */
package com.velnoren.veeaconnect.sdk;

import com.google.gson.JsonObject;
import com.velnoren.veeaconnect.sdk.data.rest.utils.HashUtils;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.entities.Max2ApiError;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.entities.UserUpdate;

import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AuthJobTest extends SdkJobTest {
    @Test
    public void signInSendsTheHashedPasswordAndStoresTheUser() throws Exception {
        // The login reply nests the user under userInfo, while firstTimeLogin sits beside it; the
        // assertions below show both end up on the one returned CurrentUser.
        reply("{\"userInfo\":{\"userId\":7,\"email\":\"ann@example.com\",\"hmacToken\":\"tok\"},\"firstTimeLogin\":true}");

        CurrentUser user = Max2Sdk.auth().loginWithUsernameAndPassword("ann@example.com", "pw").toBlocking().value();

        JsonObject body = sent("POST", "/user/checkLogin");
        assertEquals(4, body.get("authType").getAsInt());
        assertEquals("ann@example.com", body.get("authId").getAsString());
        // The password is not sent as given: authToken must equal HashUtils.hashString of it, and
        // authType is 4 here as it is for createUser.
        assertEquals(HashUtils.hashString("pw"), body.get("authToken").getAsString());
        assertEquals("tok", user.getHmacToken());
        assertTrue(user.isFirstTimeLogin());
        assertEquals(user, store.getAuthenticatedUserInfo());
    }

    @Test
    public void signInRejectedByTheBackendFailsWithApiErrorAndStoresNothing() {
        replyError(403, "Wrong password");

        // toCompletable().get() blocks and hands back the failure as a Throwable instead of
        // throwing it, so the backend's status and message can be checked on the Max2ApiError.
        Throwable error = Max2Sdk.auth().loginWithUsernameAndPassword("ann@example.com", "bad").toCompletable().get();

        assertTrue(error instanceof Max2ApiError);
        assertEquals(403, ((Max2ApiError) error).getErrorCode());
        assertEquals("Wrong password", error.getMessage());
        // A failed login must leave no user in the store.
        assertNull(store.getAuthenticatedUserInfo());
    }

    @Test
    public void signUpSendsTheNewUserAndStoresIt() throws Exception {
        reply("{\"userId\":8,\"email\":\"bo@example.com\",\"hmacToken\":\"tok8\"}");
        // The builder gets the plain password; the request body must carry its hash, while
        // firstName travels unchanged.
        UserUpdate update = new UserUpdate.Builder().password("pw").userId("bo@example.com").email("bo@example.com")
                .firstName("Bo").build();

        CurrentUser user = Max2Sdk.auth().createUser(update).toBlocking().value();

        JsonObject body = sent("POST", "/user/createUser");
        assertEquals(4, body.get("authType").getAsInt());
        assertEquals(HashUtils.hashString("pw"), body.get("authToken").getAsString());
        assertEquals("Bo", body.get("firstName").getAsString());
        assertEquals(8, user.getUserId());
        // The reply has no new-user field, yet the returned user reports isNewUser, and the store
        // receives it with the reply's token.
        assertTrue(user.isNewUser());
        assertEquals("tok8", store.getAuthenticatedUserInfo().getHmacToken());
    }

    @Test
    public void refreshProfileUpdatesTheStoredUserAndKeepsItsToken() throws Exception {
        signIn();
        // The profile reply carries no hmacToken, so the last assertion checks that refreshing
        // merges into the stored user instead of wiping its token.
        reply("{\"userId\":7,\"firstName\":\"Ann\",\"lastName\":\"Lee\"}");

        Max2Sdk.auth().getUserProfile(store.getAuthenticatedUserInfo()).toBlocking().value();

        RecordedRequest request = request();
        assertEquals("GET", request.getMethod());
        assertEquals("/user/getUserProfile", request.getPath());
        assertEquals("Lee", store.getAuthenticatedUserInfo().getLastName());
        assertEquals(HMAC_TOKEN, store.getAuthenticatedUserInfo().getHmacToken());
    }

    @Test
    public void signOutClearsUserMappingsDashboardAndPasscodeTimestamps() throws Exception {
        signIn();
        // A merchant mapping, a dashboard and a passcode timestamp are seeded for MERCHANT_ID so
        // that logout has per-merchant state to clear.
        store.savePaymentMerchantIdMapping(new MerchantIdMapping(MERCHANT_ID, 1, 2, 3, 4, 5));
        store.saveDashboard(new Dashboard(3, "Org", MERCHANT_ID, 0, null, null, null, null, null, null, null, null, null));
        store.saveMerchantPasscodeTimestamp(MERCHANT_ID, 1000L);
        reply("{}");

        Max2Sdk.auth().logOut().await();

        RecordedRequest request = request();
        assertEquals("GET", request.getMethod());
        assertEquals("/user/logout", request.getPath());
        assertNull(store.getAuthenticatedUserInfo());
        assertNull(store.getPaymentMerchantIdMapping(MERCHANT_ID));
        assertNull(store.getDashboard());
        // A cleared passcode timestamp reads back as 0, not null.
        assertEquals(0L, store.getMerchantPasscodeTimestamp(MERCHANT_ID));
    }

    @Test
    public void passwordResetSendsTheAuthId() throws Exception {
        reply("{}");

        Max2Sdk.auth().resetPassword("ann@example.com").await();

        assertEquals("ann@example.com", sent("POST", "/user/forgotPassword").get("authId").getAsString());
    }

    @Test
    public void startAuthenticationOpensTheLoginScreen() {
        // No reply is queued for this job; the check is only that the Authentication screen was
        // opened once.
        Max2Sdk.auth().startAuthentication().await();

        assertEquals(Collections.singletonList("Authentication"), presentation.getOpenedScreens());
    }

    /**
     * A call that sets X-Scene-Merchant itself: the caller's merchant goes out once, over the
     * stored default, and the request is signed with the stored user's HMAC token.
     */
    @Test
    public void signedRequestCarriesHmacHeadersAndTheCallersMerchantOnce() throws Exception {
        signIn();
        reply("{\"link\":\"https://pay.example.com/app\"}");

        Max2Sdk.merchant().createPaymentApplication(5, 99).toBlocking().value();

        RecordedRequest request = request();
        // values returns every X-Scene-Merchant header, so a one-element list holding 99, the
        // second argument of createPaymentApplication, shows the stored MERCHANT_ID was not sent
        // alongside it.
        assertEquals(Collections.singletonList("99"), request.getHeaders().values("X-Scene-Merchant"));
        // X-Scene-User comes from the user stored by signIn.
        assertEquals(String.valueOf(USER_ID), request.getHeader("X-Scene-User"));
        assertNotNull(request.getHeader("X-Scene-Timestamp"));
        assertNotNull(request.getHeader("X-Scene-Content-Hash"));
        assertNotNull(request.getHeader("X-Scene-Hmac"));
    }
}
