/*
 * Exercises the dashboard and merchant jobs of Max2Sdk against a mock web server, signing in
 * before each test. Each test queues replies with reply, runs one job and blocks on its result,
 * then takes the recorded requests in order through received to check method, path, headers and
 * body. The dashboard tests also check the shared store, which keeps the fetched dashboard and
 * answers later calls without a request. The merchant tests cover file upload, registration into
 * an organization and the payment application link.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.entities.FileUpload;
import com.velnoren.veeaconnect.sdk.domain.entities.GeoLocation;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationMerchant;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.RegisterMerchant;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DashboardMerchantJobTest extends SdkJobTest {
    /**
     * Gives each test a fresh folder for the file it uploads.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void signedIn() {
        // Runs before each test, so every job below is made as the signed-in user.
        signIn();
    }

    /**
     * Takes the next recorded request and fails the test if its method or path differ, then
     * returns it for further header or body checks.
     */
    private RecordedRequest received(String method, String path) throws Exception {
        RecordedRequest request = request();
        assertEquals(method, request.getMethod());
        assertEquals(path, request.getPath());
        return request;
    }

    /** A dashboard reply: one owner role at the given merchant, plus the given employments. */
    private void replyDashboard(String address, String employments) {
        // Merchant 10 is the only owner role and is marked default, so the dashboard's default
        // merchant id is 10 and its organization id is 3; employments are spliced into the array
        // as given, and an empty string gives none.
        reply("{\"orgId\":3,\"orgName\":\"Org\",\"roles\":{\"ownerRole\":[{\"merchantId\":10,\"organizationId\":3,"
                + "\"isDefault\":true,\"merchantAddress\":" + address + "}]},\"employment\":[" + employments + "]}");
    }

    /**
     * Builds one employment object that links a user to a merchant through a record id, in the
     * wire field names the dashboard reply uses.
     */
    private static String employment(long userId, long merchantId, long recordId) {
        return "{\"merchant\":{\"merchantID\":" + merchantId + "},\"userInfo\":{\"userId\":" + userId + "},\"team\":1,\"employmentRecordId\":" + recordId + "}";
    }

    /**
     * Fetched while the store has none, then served from the store; a merchant address without a
     * post town gives a second address line without "null".
     */
    @Test
    public void dashboardIsFetchedOnceThenServedFromTheStore() throws Exception {
        // The address has a locality and postcode but no post town field, so address2 is built
        // from those two parts alone, as "Area, AB1".
        replyDashboard("{\"address\":\"1 Main St\",\"locality\":\"Area\",\"postcode\":\"AB1\",\"location\":[-0.1,51.5]}", "");

        Dashboard fetched = Max2Sdk.dashboard().getDashboard().toBlocking().value();
        // Only one reply is queued, and the request count below stays at one, so this second call
        // is answered from the store.
        Dashboard cached = Max2Sdk.dashboard().getDashboard().toBlocking().value();

        received("GET", "/dashboard");
        assertEquals(1, server.getRequestCount());
        // assertSame checks identity, so the store holds and returns the very object the first
        // call produced.
        assertSame(fetched, store.getDashboard());
        assertSame(fetched, cached);
        assertEquals(3, fetched.getOrganizationId());
        assertEquals(10, fetched.getDefaultMerchantId());
        OrganizationMerchant merchant = fetched.getOrganizationMerchants().get(0);
        assertEquals("1 Main St", merchant.getAddress1());
        assertEquals("Area, AB1", merchant.getAddress2());
    }

    @Test
    public void defaultEmploymentIdIsTheUsersRecordAtTheDefaultMerchant() throws Exception {
        // Three employments: user 8 at the default merchant 10, this user at merchant 20, and this
        // user at merchant 10. Only the last matches both the signed-in user and the default
        // merchant, so 1000 is expected rather than 800 or 2000.
        replyDashboard("{\"location\":[-0.1,51.5]}",
                employment(8, 10, 800) + "," + employment(USER_ID, 20, 2000) + "," + employment(USER_ID, 10, 1000));

        assertEquals(Long.valueOf(1000), Max2Sdk.dashboard().getDefaultEmploymentId().toBlocking().value());
        received("GET", "/dashboard");
    }

    @Test
    public void uploadFileSendsTheFileAsMultipartAndGivesItsUrl() throws Exception {
        File file = folder.newFile("logo.png");
        Files.write(file.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
        // The reply is a JSON array holding one object, and that object's url is what the job
        // gives back.
        reply("[{\"url\":\"https://cdn.example.com/logo.png\"}]");

        String url = Max2Sdk.merchant().uploadFile(MERCHANT_ID, new FileUpload(file, "image/png")).toBlocking().value();

        // MERCHANT_ID appears in the path as 42.
        RecordedRequest request = received("PUT", "/merchant/uploadFiles/42");
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = request.getBody().readUtf8();
        // The part is named file and keeps the file's own name, while its content type comes from
        // the FileUpload argument.
        assertTrue(body.contains("name=\"file\"; filename=\"logo.png\""));
        assertTrue(body.contains("Content-Type: image/png"));
        assertTrue(body.contains("PNGDATA"));
        assertEquals("https://cdn.example.com/logo.png", url);
    }

    @Test
    public void registerSendsTheMerchantToTheOrganizationAndGivesBothIds() throws Exception {
        reply("{\"merchantID\":77,\"organizationId\":5}");
        // The GeoLocation(51.5, -0.12) is expected in the body as the single string "51.5, -0.12",
        // in constructor order.
        RegisterMerchant merchant = new RegisterMerchant("Cafe", "cafe@example.com", "555", "https://cafe.example.com",
                new GeoLocation(51.5, -0.12), "1 Main St", "London", "AB1", "GB", "Soho", "Greater London", "Westminster");

        // The organization id 5 is sent both as the X-Scene-Organization header and as
        // organizationId in the body; the reply's merchantID and organizationId come back as the
        // pair (77, 5).
        Pair<Long, Long> ids = Max2Sdk.merchant().register(merchant, 5).toBlocking().value();

        RecordedRequest request = received("POST", "/merchant/register/addnew");
        assertEquals("5", request.getHeader("X-Scene-Organization"));
        String body = body(request);
        assertTrue(body, body.contains("\"name\":\"Cafe\"") && body.contains("\"location\":\"51.5, -0.12\"")
                && body.contains("\"address\":\"1 Main St\"") && body.contains("\"organizationId\":5"));
        assertEquals(Pair.of(77L, 5L), ids);
    }

    @Test
    public void paymentApplicationLinkIsAskedForTheMerchantOfTheOrganization() throws Exception {
        reply("{\"link\":\"https://pay.example.com/app\"}");

        String link = Max2Sdk.merchant().createPaymentApplication(5, 99).toBlocking().value();

        // The organization id goes in the header, and the merchant id 99 goes in the query string.
        RecordedRequest request = received("GET", "/payment/application/linkForMerchant?merchantId=99");
        assertEquals("5", request.getHeader("X-Scene-Organization"));
        assertEquals("https://pay.example.com/app", link);
    }
}
