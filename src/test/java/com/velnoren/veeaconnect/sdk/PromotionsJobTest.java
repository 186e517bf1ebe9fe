/*
 * Tests the promotion calls of Max2Promotions against the MockWebServer and in-memory storage that
 * SdkJobTest sets up. Each test queues enveloped replies with reply, makes its calls and blocks on
 * each one, then takes the recorded requests in the order they were sent and checks method, path,
 * signing headers and body. Local media that is not yet uploaded goes to a pending cache in
 * localStorage keyed by PROMOTION_ID, which the cache and pending helpers write and read directly.
 * The promotion and media helpers build the fixtures whose fields the assertions expect.
 */
package com.velnoren.veeaconnect.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.JsonSocialLinkShareInfo;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.JsonSocialLinkSharedBy;
import com.velnoren.veeaconnect.sdk.data.rest.models.merchant.MerchantSocial;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonMerchantPromotions;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotion;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionFile;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantSocialLinkType;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.SocialLinkShareInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.Promotion;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance.PromotionMedia;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionMediaCategory;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionMediaType;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionStatus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;

import rx.observers.TestSubscriber;

/**
 * The promotion jobs of Max2Promotions: create / update / delete, status, dates, smart
 * targeting, the pending-media cache, media upload / delete, merchant promotions by status and
 * social-link sharing info.
 */
public class PromotionsJobTest extends SdkJobTest {
    /**
     * Turns the backend's JSON model objects into reply bodies, so each reply has the shape the
     * SDK parses.
     */
    private static final Gson GSON = new Gson();
    /**
     * Id of the promotion on the server; it appears in every deal path as
     * "/dealManagement/deal/900" and is the key of the pending-media cache.
     */
    private static final long PROMOTION_ID = 900L;

    private Max2Promotions sdk;

    @Before
    public void signedIn() {
        // Stores the user and merchant the SDK needs to sign requests and to fill in the merchant.
        signIn();
        sdk = Max2Sdk.promotions();
    }

    @Test
    public void createPromotionPostsItAndCachesItsPendingMedia() throws Exception {
        // A null id marks a promotion not yet on the server.
        Promotion draft = promotion(null, PromotionStatus.DRAFT);
        draft.setGenerateScanCode(true);
        // A media with no remote id and a file: URL is local, so create should cache it as pending
        // rather than send it.
        draft.getAppearance().getMedia().add(media(null, "file:/photos/cover.png"));
        Promotion created = promotion(PROMOTION_ID, PromotionStatus.DRAFT);
        created.setGenerateScanCode(true);
        // The result is parsed from this reply, not copied from the draft: only the reply has id
        // 900.
        reply(GSON.toJson(new JsonPromotion(created)));

        Promotion result = sdk.createPromotion(draft).toBlocking().value();

        // The draft's status is sent in lower case, and its merchant as a nested object with an ID
        // field of 42.
        JsonObject sent = signedSent("POST", "/dealManagement/deal");
        assertEquals("Spring sale", sent.get("title").getAsString());
        assertEquals(MERCHANT_ID, sent.getAsJsonObject("merchant").get("ID").getAsLong());
        assertEquals("draft", sent.get("status").getAsString());
        assertEquals(Long.valueOf(PROMOTION_ID), result.getId());
        assertEquals(PromotionStatus.DRAFT, result.getStatus());
        assertEquals(Boolean.TRUE, result.getGenerateScanCode());
        // The draft had no id, yet its pending media is cached under 900, the id the server gave
        // back.
        assertEquals("file:/photos/cover.png", pending().get(0).getUrl());
    }

    @Test
    public void aButtonWithAFieldBeyondTextAndUrlIsRead() throws Exception {
        Promotion created = promotion(PROMOTION_ID, PromotionStatus.DRAFT);
        created.getAppearance().setButton(new PromotionAppearance.PromotionButton("https://shop.example/", "Shop now"));
        JsonObject reply = GSON.toJsonTree(new JsonPromotion(created)).getAsJsonObject();
        // Adds a button field the domain model has no getter for, to show that parsing tolerates
        // it.
        reply.getAsJsonObject("appearance").getAsJsonObject("button").addProperty("buttonColor", "#2E7D32");
        reply(reply.toString());

        // The request this sends is never taken, because only the parsed reply matters here.
        Promotion result = sdk.createPromotion(promotion(null, PromotionStatus.DRAFT)).toBlocking().value();

        assertEquals("Shop now", result.getAppearance().getButton().getText());
        assertEquals("https://shop.example/", result.getAppearance().getButton().getUrl());
    }

    @Test
    public void aClonedAppearanceIsEditedWithoutChangingTheOriginal() throws Exception {
        Promotion promotion = promotion(PROMOTION_ID, PromotionStatus.DRAFT);
        promotion.getAppearance().getMedia().add(media(1L, "https://cdn.example/cover.png"));

        // Clearing the clone's media must not empty the original's list, or the original would
        // lose its cover URL.
        PromotionAppearance draft = (PromotionAppearance) promotion.getAppearance().clone();
        draft.getMedia().clear();

        // The cover URL is derived from the media list, so this only holds if the clone has its
        // own copy of that list.
        assertEquals("https://cdn.example/cover.png", promotion.getAppearance().getCoverPictureUrl());
    }

    @Test
    public void updateThenDeletePromotion() throws Exception {
        Promotion edited = promotion(PROMOTION_ID, PromotionStatus.ACTIVE);
        edited.getAppearance().setButton(new PromotionAppearance.PromotionButton("https://shop.example/", "Shop now"));
        edited.getAppearance().getMedia().add(media(null, "file:/photos/extra.png"));
        // A null disclaimer is left out of the PATCH body, as checked below, rather than sent as
        // null.
        edited.setLegalDisclaimer(null);
        // One reply per call, used in order: the first for the PATCH, the second for the DELETE;
        // "null" is the response of a call with no result.
        reply("null");
        reply("null");

        sdk.updatePromotion(edited).await();
        sdk.deletePromotion(PROMOTION_ID).await();

        // The PATCH is taken first because updatePromotion was awaited before deletePromotion.
        JsonObject sent = signedSent("PATCH", "/dealManagement/deal/900");
        assertEquals("Two for one", sent.get("description").getAsString());
        assertFalse(sent.has("legalDisclaimer"));
        // The button's text and url are sent as buttonText and buttonUrl.
        assertEquals("Shop now", sent.getAsJsonObject("appearance").getAsJsonObject("button").get("buttonText").getAsString());
        assertEquals("https://shop.example/", sent.getAsJsonObject("appearance").getAsJsonObject("button").get("buttonUrl").getAsString());
        // Update, like create, caches the promotion's local media as pending instead of sending
        // it.
        assertEquals("file:/photos/extra.png", pending().get(0).getUrl());
        RecordedRequest delete = request();
        assertEquals("DELETE", delete.getMethod());
        assertEquals("/dealManagement/deal/900", delete.getPath());
    }

    @Test
    public void statusSmartTargetingAndDatesArePatched() throws Exception {
        // Three replies for three PATCH calls to the same path; the requests are taken below in
        // call order.
        reply("null");
        reply("null");
        reply("null");

        sdk.updatePromotionStatus(PROMOTION_ID, PromotionStatus.DEACTIVATED).await();
        sdk.updatePromotionSmartTargeting(PROMOTION_ID, true).await();
        // Dates are given in milliseconds; the 123 ms in the start date is dropped when it is
        // sent.
        sdk.updatePromotionDates(PROMOTION_ID, new Date(1700000000123L), new Date(1700086400000L)).await();

        // DEACTIVATED is sent as the string "deactivate".
        assertEquals("deactivate", signedSent("PATCH", "/dealManagement/deal/900").get("status").getAsString());
        assertTrue(signedSent("PATCH", "/dealManagement/deal/900").get("enableSmartTargeting").getAsBoolean());
        JsonObject dates = signedSent("PATCH", "/dealManagement/deal/900");
        // The dates are sent in whole seconds: 1700000000123 ms becomes 1700000000 and
        // 1700086400000 ms becomes 1700086400.
        assertEquals(1700000000L, dates.get("scheduleStartDate").getAsLong());
        assertEquals(1700086400L, dates.get("scheduleEndDate").getAsLong());
    }

    @Test
    public void pendingMediaIsReadAndCleared() {
        // The stored copy returned by the cache is kept because clearing a single media needs it,
        // not the object built here.
        PromotionMedia first = cache(media(null, "file:/photos/a.png"));
        cache(media(null, "file:/photos/b.png"));

        assertEquals(2, sdk.getPendingPromotionMedia(PROMOTION_ID).toBlocking().value().size());

        // Clearing one media leaves the other, so b moves to the head of the list.
        sdk.clearPendingPromotionMedia(first).await();
        assertEquals("file:/photos/b.png", pending().get(0).getUrl());

        sdk.clearPendingPromotionMedias(PROMOTION_ID).await();
        // Once the cache is emptied, the read fails with NoSuchElementException instead of giving
        // an empty list; Completable.get returns that error.
        Throwable none = sdk.getPendingPromotionMedia(PROMOTION_ID).toCompletable().get();
        assertTrue(none instanceof NoSuchElementException);
    }

    @Test
    public void cachedCoverAndMediaAreUploadedAndLeaveTheCache() throws Exception {
        // Real files are needed because the upload reads their bytes.
        PromotionMedia cover = cache(media(null, "file:" + tempFile(".png")));
        PromotionMedia clip = cache(new PromotionMedia(null, PromotionMediaCategory.MEDIA, PromotionMediaType.VIDEO,
                "file:" + tempFile(".mp4"), "clip.mp4", null, null));
        // The replies are queued cover first, then clip, to match the order the SDK uploads them
        // in.
        reply(GSON.toJson(Collections.singletonList(
                new JsonPromotionFile(501L, "cover", "https://cdn.example/cover.png", null, "deals/900/cover.png", "image"))));
        reply(GSON.toJson(Collections.singletonList(
                new JsonPromotionFile(502L, "media", "https://cdn.example/clip.mp4", "https://cdn.example/clip.jpg", "deals/900/clip.mp4", "video"))));

        // The clip is passed before the cover, yet the cover is uploaded first and comes back
        // first in the result.
        List<PromotionMedia> uploaded = sdk.createPromotionMedia(PROMOTION_ID, Arrays.asList(clip, cover)).toList().toBlocking().single();

        assertUpload("/dealManagement/deal/900/files?category=cover", "filename=\"cover.png\"");
        // The multipart file name is not the media's own name: this video goes up as video.mp4,
        // not clip.mp4.
        assertUpload("/dealManagement/deal/900/files?category=media", "filename=\"video.mp4\"");
        assertEquals(Long.valueOf(501), uploaded.get(0).getId());
        // The uploaded media keeps the local entity id of its cache entry, so the caller can match
        // the result to what it cached.
        assertEquals(cover.getLocalEntityId(), uploaded.get(0).getLocalEntityId());
        assertEquals("https://cdn.example/clip.jpg", uploaded.get(1).getUrlThumbnail());
        // Each media that is uploaded is removed from the pending cache.
        assertTrue(localStorage.getPromotionMedias(PROMOTION_ID).toBlocking().value().isEmpty());
    }

    /**
     * A media that was never cached has no local id, and its upload still gives it back.
     */
    @Test
    public void mediaThatWasNeverCachedIsUploaded() throws Exception {
        PromotionMedia photo = new PromotionMedia(null, PromotionMediaCategory.MEDIA, PromotionMediaType.PHOTO,
                "file:" + tempFile(".jpg"), "shot.jpg", null, null);
        reply(GSON.toJson(Collections.singletonList(
                new JsonPromotionFile(503L, "media", "https://cdn.example/shot.jpg", null, "deals/900/shot.jpg", "image"))));

        List<PromotionMedia> uploaded = sdk.createPromotionMedia(PROMOTION_ID, Collections.singletonList(photo)).toList().toBlocking().single();

        // As with the video, the file name comes out as image.jpg, not the media's name shot.jpg.
        assertUpload("/dealManagement/deal/900/files?category=media", "filename=\"image.jpg\"");
        assertEquals(Long.valueOf(503), uploaded.get(0).getId());
    }

    @Test
    public void deletePromotionMediaDeletesEachById() throws Exception {
        // One reply because one media is deleted; the path ends in the media's remote id 502.
        reply("null");

        sdk.deletePromotionMedia(PROMOTION_ID, Collections.singletonList(media(502L, "https://cdn.example/clip.mp4"))).await();

        RecordedRequest delete = request();
        assertEquals("DELETE", delete.getMethod());
        assertEquals("/dealManagement/deal/900/files/502", delete.getPath());
    }

    @Test
    public void merchantPromotionsByStatusArePaged() throws Exception {
        reply(GSON.toJson(new JsonMerchantPromotions(1, Collections.singletonList(
                new JsonPromotion(promotion(PROMOTION_ID, PromotionStatus.ACTIVE))))));

        // firstPage asks for page 1 and fails the test if an error has been emitted so far.
        TestSubscriber<List<Promotion>> pages = firstPage(sdk.getMerchantPromotionsByStatus(MERCHANT_ID, PromotionStatus.ACTIVE));

        RecordedRequest req = request();
        // Pages hold 20 items and are numbered from 1.
        assertEquals("20", req.getRequestUrl().queryParameter("pageSize"));
        assertEquals("1", req.getRequestUrl().queryParameter("pageNumber"));
        // The filter goes in the where parameter and joins the merchant id 42 with the lower-case
        // status.
        assertEquals("merchant/ID eq 42 and status eq 'active'", req.getRequestUrl().queryParameter("where"));
        Promotion found = pages.getOnNextEvents().get(0).get(0);
        assertEquals(Long.valueOf(PROMOTION_ID), found.getId());
        assertEquals(PromotionStatus.ACTIVE, found.getStatus());
        // The stream completes after this single reply.
        pages.assertCompleted();
    }

    @Test
    public void socialLinkSharingInfo() throws Exception {
        reply(GSON.toJson(Collections.singletonList(new JsonSocialLinkShareInfo(1L, 1700000000000L,
                new JsonSocialLinkSharedBy(USER_ID), new MerchantSocial(3L, 1, "fb-page-1", "Cafe", null, MERCHANT_ID, USER_ID, null)))));

        // 77 is used only as the last segment of the shares path.
        List<SocialLinkShareInfo> shares = sdk.getSocialLinkSharingInfo(77L).toBlocking().value();

        RecordedRequest req = request();
        assertEquals("GET", req.getMethod());
        assertEquals("/merchant/socialLink/shares/77", req.getPath());
        assertEquals(USER_ID, shares.get(0).getPostedByUserId());
        assertEquals("fb-page-1", shares.get(0).getSocialLinkId());
        // A social type code of 1 in the reply is read as MerchantSocialLinkType.FB.
        assertEquals(MerchantSocialLinkType.FB, shares.get(0).getSocialLinkType());
    }

    /**
     * Fixture whose title, description and disclaimer are the values the assertions above check
     * for.
     */
    private static Promotion promotion(Long id, PromotionStatus status) {
        Promotion promotion = new Promotion();
        promotion.setId(id);
        promotion.setMerchantId(MERCHANT_ID);
        promotion.setTitle("Spring sale");
        promotion.setDescription("Two for one");
        promotion.setLegalDisclaimer("While stocks last");
        promotion.setStatus(status);
        return promotion;
    }

    /** A cover photo: with a remote id it is on the server, without one it is pending. */
    private static PromotionMedia media(Long id, String url) {
        return new PromotionMedia(id, PromotionMediaCategory.COVER, PromotionMediaType.PHOTO, url, "cover.png", null, null);
    }

    /**
     * Writes straight to local storage and bypasses the SDK; the returned entry carries the local
     * entity id that the tests compare against.
     */
    private PromotionMedia cache(PromotionMedia media) {
        return localStorage.createPromotionMedia(PROMOTION_ID, media).toBlocking().value();
    }

    private List<PromotionMedia> pending() {
        return localStorage.getPromotionMedias(PROMOTION_ID).toBlocking().value();
    }

    /**
     * Writes three bytes so that each upload has file content to send; the file is removed when
     * the JVM exits.
     */
    private static String tempFile(String suffix) throws IOException {
        File file = File.createTempFile("promotion-media", suffix);
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file.getPath();
    }

    /** Takes the next request, checks its method, path and signing user, and parses its body. */
    private JsonObject signedSent(String method, String path) throws Exception {
        RecordedRequest req = request();
        assertEquals(method, req.getMethod());
        assertEquals(path, req.getPath());
        // The user header must carry USER_ID from signIn, and an HMAC header must be present.
        assertEquals(String.valueOf(USER_ID), req.getHeader("X-Scene-User"));
        assertNotNull(req.getHeader("X-Scene-Hmac"));
        // The body is URL-decoded before parsing, through the base class's body helper.
        return new JsonParser().parse(body(req)).getAsJsonObject();
    }

    private void assertUpload(String path, String part) throws Exception {
        RecordedRequest req = request();
        assertEquals("POST", req.getMethod());
        assertEquals(path, req.getPath());
        assertTrue(req.getHeader("Content-Type").startsWith("multipart/form-data"));
        // The whole multipart body is read here, so it can only be checked once.
        assertTrue(req.getBody().readUtf8().contains(part));
    }
}
