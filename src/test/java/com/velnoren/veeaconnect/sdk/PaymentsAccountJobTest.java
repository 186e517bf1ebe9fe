/*
 * Checks the payment account jobs of Max2Sdk.payments() against the mock server, the store and the
 * screens recorded by presentation. Login chains two requests, a passcode post and then a merchant
 * id mapping fetch, and leaves the mapping and a passcode time in the store. The mapping job reads
 * that same store entry, so a second call sends nothing. The profile job reads a merchant and its
 * mapping and writes merchant data to the store, while the passcode change takes its employment
 * from a dashboard already saved in the store. Jobs run with get() give null on success or the
 * error they failed with.
 */
package com.velnoren.veeaconnect.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.entities.DeviceType;
import com.velnoren.veeaconnect.sdk.domain.entities.Merchant;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationEmployee;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.MerchantData;

import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Payments account jobs of Max2Payments: payments login, passcode change (call and screen), merchant id mapping,
 * payment profile, payment application status, device registration.
 */
public class PaymentsAccountJobTest extends SdkJobTest {
    /**
     * The employment record id, which appears in the login and passcode paths as 77.
     */
    private static final long EMPLOYMENT_ID = 77L;
    /** ResponseMerchantMapping for the default merchant: credit 1001, debit 1002, token 1003, ebt 1004, citcon 1005. */
    private static final String MAPPING_JSON = "{\"veeaMerchantId\":42,"
            + "\"mapping\":{\"credit\":1001,\"debit\":1002,\"token\":1003,\"ebt\":1004,\"citcon\":1005}}";

    private static JsonObject json(RecordedRequest request) throws Exception {
        return new Gson().fromJson(body(request), JsonObject.class);
    }

    @Test
    public void loginSendsPasscodeThenCachesMappingAndStampsPasscodeTime() throws Exception {
        signIn();
        // Two replies in the order the job uses them: an empty one for the login post, then the
        // mapping for the fetch that follows.
        reply("{}");
        reply(MAPPING_JSON);

        // Taken before the call, so the passcode time stamped during the call must be at least
        // this value.
        long before = System.currentTimeMillis();
        assertNull(Max2Sdk.payments().login(EMPLOYMENT_ID, MERCHANT_ID, "1234").get());

        RecordedRequest login = request();
        assertEquals("POST", login.getMethod());
        assertEquals("/employment/77/payments/login", login.getPath());
        // The signed-in user's id goes in X-Scene-User; the Hmac header is only checked to be
        // present.
        assertEquals("7", login.getHeader("X-Scene-User"));
        assertNotNull(login.getHeader("X-Scene-Hmac"));
        assertEquals("1234", json(login).get("passcode").getAsString());
        RecordedRequest mapping = request();
        assertEquals("GET", mapping.getMethod());
        assertEquals("/merchantToProcessor/merchant/42", mapping.getPath());
        // The credit id 1001 from the mapping reply is now in the store, so the mapping stays
        // cached after login.
        assertEquals(1001L, store.getPaymentMerchantIdMapping(MERCHANT_ID).getCreditPaymentMerchantId());
        assertTrue(store.getMerchantPasscodeTimestamp(MERCHANT_ID) >= before);
    }

    @Test
    public void changePasscodePostsOldAndNewForTheDefaultEmployment() throws Exception {
        signIn();
        // The path below shows the job picked employment 77 from this record, which sits at
        // merchant 42.
        OrganizationEmployee employee = new OrganizationEmployee(USER_ID, EMPLOYMENT_ID, 3L, null, "Blue Cafe", true,
                null, MERCHANT_ID, null, "Ann", "Lee", "Ann Lee", null, null, "Ann Lee");
        // Saving the dashboard directly means the only request is the passcode post, with no
        // dashboard fetch before it.
        store.saveDashboard(new Dashboard(5L, "Org", MERCHANT_ID, 0, null, Collections.singletonList(employee),
                null, null, null, null, null, null, null));
        reply("{}");

        // Neither argument names an employment or a merchant; both come from the stored dashboard.
        assertNull(Max2Sdk.payments().changePasscode("1111", "2222").get());

        RecordedRequest request = request();
        assertEquals("POST", request.getMethod());
        assertEquals("/employment/77/passcode", request.getPath());
        JsonObject body = json(request);
        assertEquals("1111", body.get("old").getAsString());
        assertEquals("2222", body.get("new").getAsString());
    }

    @Test
    public void startChangePasscodeOpensThePasscodeScreen() {
        // Opens a screen instead of calling the server, and presentation records the names of the
        // screens it opened.
        assertNull(Max2Sdk.payments().startChangePasscode().get());

        assertEquals(Collections.singletonList("PasscodeChange"), presentation.getOpenedScreens());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void merchantIdMappingIsFetchedOnceThenServedFromTheStore() throws Exception {
        signIn();
        reply(MAPPING_JSON);

        MerchantIdMapping fetched = Max2Sdk.payments().getPaymentMerchantId(MERCHANT_ID).toBlocking().value();
        // One reply is queued and the count stays at one, so this second call is served from the
        // store.
        MerchantIdMapping cached = Max2Sdk.payments().getPaymentMerchantId(MERCHANT_ID).toBlocking().value();

        RecordedRequest request = request();
        assertEquals("GET", request.getMethod());
        assertEquals("/merchantToProcessor/merchant/42", request.getPath());
        assertEquals(1, server.getRequestCount());
        // Each getter reads one key of the mapping object: token 1003, citcon 1005, ebt 1004.
        assertEquals(1003L, fetched.getTokenPaymentMerchantId());
        assertEquals(1005L, cached.getCitconPaymentMerchantId());
        assertEquals(1004L, store.getPaymentMerchantIdMapping(MERCHANT_ID).getEbtPaymentMerchantId());
    }

    /** ResponseMerchant.location is [longitude, latitude]. */
    @Test
    public void paymentProfileGivesMerchantWithLocationAndStoresMerchantData() throws Exception {
        signIn();
        // One reply carries the merchant, the payment profile and the nested mapping, so the job
        // needs a single request for all three.
        reply("{\"merchant\":{\"merchantID\":42,\"name\":\"Blue Cafe\",\"address\":\"1 Main St\","
                + "\"locality\":\"Springfield\",\"region\":\"IL\",\"country\":\"US\",\"location\":[-89.65,39.78]},"
                + "\"paymentProfile\":{\"business_name\":\"Blue Cafe LLC\",\"mcc\":\"5812\",\"merchantID\":42,"
                + "\"paymentApplicationId\":9},"
                + "\"mapping\":" + MAPPING_JSON + "}");

        MerchantPaymentProfile profile = Max2Sdk.payments().getMerchantPaymentProfile(MERCHANT_ID).toBlocking().value();

        RecordedRequest request = request();
        assertEquals("GET", request.getMethod());
        assertEquals("/paymentProfile/withMerchant/42", request.getPath());
        Merchant merchant = profile.getMerchant();
        assertEquals("Blue Cafe", merchant.getName());
        assertEquals(39.78, merchant.getLocation().getLatitude(), 1e-9);
        assertEquals(-89.65, merchant.getLocation().getLongitude(), 1e-9);
        // The mcc field is read as the profile's MCC code.
        assertEquals("5812", profile.getPaymentProfile().getMccCode());
        assertEquals(1001L, profile.getMerchantIdMapping().getCreditPaymentMerchantId());
        // Besides returning the profile, the job copies the name, business name and MCC into the
        // store's merchant data.
        MerchantData stored = store.getMerchantData();
        assertEquals("Blue Cafe", stored.getMerchantName().getData());
        assertEquals("Blue Cafe LLC", stored.getMerchantBusinessName().getData());
        assertEquals("5812", stored.getMerchantMccCode().getData());
    }

    @Test
    public void paymentApplicationStatusIsRead() throws Exception {
        signIn();
        // merchantPaymentStatus is exposed through getPaymentStatus.
        reply("{\"veeapayStatus\":true,\"merchantPaymentStatus\":3}");

        MerchantPaymentStatus status = Max2Sdk.payments().getPaymentApplicationStatus(MERCHANT_ID).toBlocking().value();

        RecordedRequest request = request();
        assertEquals("GET", request.getMethod());
        assertEquals("/merchant/payments/status/42", request.getPath());
        assertTrue(status.isVeeapayStatus());
        assertEquals(3, status.getPaymentStatus());
    }

    @Test
    public void registerDevicePostsTrimmedIdAndType() throws Exception {
        signIn();
        reply("{}");

        // The device id has surrounding spaces, and the body shows them trimmed; the enum VCUBE is
        // sent as vCube.
        assertNull(Max2Sdk.payments().registerDevice(" SN-0042 ", DeviceType.VCUBE).get());

        RecordedRequest request = request();
        assertEquals("POST", request.getMethod());
        assertEquals("/paymentProfile/registerDevice", request.getPath());
        JsonObject body = json(request);
        assertEquals("SN-0042", body.get("deviceId").getAsString());
        assertEquals("vCube", body.get("deviceType").getAsString());
    }

    @Test
    public void registerDeviceRejectsBlankIdWithoutRequest() {
        signIn();

        // A blank id is rejected before any request: get() returns an IllegalArgumentException
        // instead of null, and the server count stays at zero.
        Throwable error = Max2Sdk.payments().registerDevice("  ", DeviceType.VCUBE).get();

        assertTrue(error instanceof IllegalArgumentException);
        assertEquals(0, server.getRequestCount());
    }
}
