/*
 * Runs each profile call of Max2Promotions once against one queued reply. It then checks the GET
 * it sent through signedGet and how the reply was mapped into domain objects. The mapping rules
 * show up as case changes, code-to-enum lookups, seconds-to-milliseconds conversions, filters and
 * derived values such as progress. Paged calls are read through firstPage and are expected to
 * complete after one page.
 */
package com.velnoren.veeaconnect.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPresentable;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainLootBox;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainLootBoxClaimType;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainLootBoxPrizeType;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainLootBoxStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserChipIn;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserCollection;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserCollectionType;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserQueue;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserQueueStatus;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserTrophyCategoriesGroup;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserTrophyCategory;
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserType;

import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Test;

import rx.observers.TestSubscriber;

/**
 * The user profile jobs of Max2Promotions: profile, trophies, loot boxes, queues, chip-ins,
 * collections, collection details and favorites. Replies use the field names of the
 * com.velnoren.vector.data.model classes.
 */
public class UserProfileJobTest extends SdkJobTest {
    /**
     * Shared merchant JSON, reused as a favorite, as a collection venue and in the favorites
     * reply; the tests read back its id 42 and name.
     */
    private static final String CAFE = "{\"merchantID\":42,\"name\":\"Cafe\",\"location\":[-0.12,51.5]}";
    /**
     * merchants holds only ids, so the merchant names the tests read come from venueData.
     */
    private static final String COLLECTION = "{\"collectionID\":5,\"name\":\"Brunch\",\"description\":\"Sunday spots\","
            + "\"thumbnail\":\"https://cdn.example/brunch.png\",\"owner\":{\"userName\":\"ann\",\"photoUrl\":\"https://cdn.example/ann.png\"},"
            + "\"merchants\":[42],\"venueData\":[{\"merchant\":" + CAFE + "}]}";

    /**
     * Set afresh before each test by signedIn.
     */
    private Max2Promotions sdk;

    /**
     * JUnit runs this before every test, so each test starts signed in with its own sdk.
     */
    @Before
    public void signedIn() {
        signIn();
        sdk = Max2Sdk.promotions();
    }

    @Test
    public void profile() throws Exception {
        reply("{\"publicProfile\":{\"userID\":7,\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"userName\":\"ann\",\"userType\":\"brand\","
                + "\"photoUrl\":\"https://cdn.example/ann.png\",\"bio\":\"Coffee first\"},"
                + "\"privateProfile\":{\"coverPhotoUrl\":\"https://cdn.example/cover.png\",\"favorites\":{\"merchants\":[" + CAFE + "]}}}");

        DomainUserProfile profile = sdk.getUserProfile(USER_ID).toBlocking().value();

        signedGet("/user/profile/7");
        assertEquals(USER_ID, profile.getUserId());
        // The full name is the first and last name joined by one space.
        assertEquals("Ann Lee", profile.getFullName());
        assertEquals("ann", profile.getUserName());
        // The reply's "brand" user type maps to VERIFIED.
        assertEquals(DomainUserType.VERIFIED, profile.getUserType());
        // The private cover photo becomes the avatar background.
        assertEquals("https://cdn.example/cover.png", profile.getAvatarBackground());
        // Favorites come from privateProfile.favorites.merchants.
        assertEquals("Cafe", profile.getFavorites().get(0).getName());
    }

    @Test
    public void trophies() throws Exception {
        reply("[{\"name\":\"season one\",\"categories\":[{\"id\":3,\"name\":\"Explorer\",\"description\":{\"text\":\"Visit places\","
                + "\"link\":{\"text\":\"Rules\",\"url\":\"https://rules.example\"}},\"imageURL\":\"https://cdn.example/explorer.png\","
                + "\"type\":\"PROGRESS\",\"startTime\":1700000000,\"achieved\":1,\"maximum\":4,\"trophies\":[{\"type\":\"ONE_TIME\","
                + "\"description\":\"First visit\",\"achieved\":1,\"activeName\":\"Gold\",\"activeImageURL\":\"https://cdn.example/gold.png\","
                + "\"disabledName\":\"Locked\",\"disabledImageURL\":\"https://cdn.example/locked.png\"}]}]}]");

        List<DomainUserTrophyCategoriesGroup> groups = sdk.getUserProfileTrophies(USER_ID).toBlocking().value();

        signedGet("/user/trophies/7");
        // Group names are title-cased word by word.
        assertEquals("Season One", groups.get(0).getName());
        DomainUserTrophyCategory category = groups.get(0).getCategories().get(0);
        // The rules URL is taken from the description's link.
        assertEquals("https://rules.example", category.getRulesUrl());
        // Progress is achieved over maximum: 1 / 4 = 0.25.
        assertEquals(0.25f, category.getProgress(), 0f);
        assertEquals("Gold", category.getTrophies().get(0).getName());
        // With achieved 1 the trophy reads as achieved and is named by its activeName.
        assertTrue(category.getTrophies().get(0).getAchieved());
    }

    @Test
    public void lootBoxesArePaged() throws Exception {
        reply("{\"total\":1,\"lootBoxes\":[{\"id\":4,\"name\":\"weekly\",\"displayName\":\"Weekly box\",\"userStatus\":\"CLAIMED\","
                + "\"prizes\":[{\"id\":1,\"type\":\"OBJECT\",\"claimType\":\"barcode\",\"title\":\"Free coffee\"},"
                + "{\"id\":2,\"title\":\"Mystery gift\"}],\"timestamp\":1700000000}]}");

        TestSubscriber<List<DomainLootBox>> pages = firstPage(sdk.getUserProfileLootBoxes(USER_ID));

        // signedGet returns the recorded URL so its query parameters can be checked.
        HttpUrl url = signedGet("/user/lootboxes/7");
        // Loot boxes are asked for 15 at a time, from offset 0.
        assertEquals("15", url.queryParameter("pageSize"));
        assertEquals("0", url.queryParameter("from"));
        DomainLootBox box = pages.getOnNextEvents().get(0).get(0);
        assertEquals(DomainLootBoxStatus.CLAIMED, box.getStatus());
        assertEquals(DomainLootBoxPrizeType.OBJECT, box.getPrizes().get(0).getPrizeType());
        // The lower-case "barcode" still maps to BARCODE.
        assertEquals(DomainLootBoxClaimType.BARCODE, box.getPrizes().get(0).getClaimType());
        // A prize with no type falls back to OTHER.
        assertEquals(DomainLootBoxPrizeType.OTHER, box.getPrizes().get(1).getPrizeType());
        // With total 1 met by this page, the stream completes.
        pages.assertCompleted();
    }

    @Test
    public void queuesAtAMerchant() throws Exception {
        reply("[{\"id\":11,\"merchant\":{\"merchantID\":42,\"name\":\"Cafe\",\"photos\":[{\"image_url\":\"https://cdn.example/cafe.png\"}]},"
                + "\"member\":{\"status\":1,\"standing\":{\"place\":2,\"total\":5},\"estimatedArrivalTime\":1700000000},\"currentWaitTime\":10}]");

        List<DomainUserQueue> queues = sdk.getUserProfileQueues(USER_ID, MERCHANT_ID).toBlocking().value();

        // The user goes in the userId query parameter of the merchant's queue path.
        assertEquals("7", signedGet("/queueMember/merchant/42").queryParameter("userId"));
        DomainUserQueue queue = queues.get(0);
        // Member status 1 maps to WAITING.
        assertEquals(DomainUserQueueStatus.WAITING, queue.getStatus());
        // The merchant photo is the first photo's image_url.
        assertEquals("https://cdn.example/cafe.png", queue.getMerchantPhoto());
        assertEquals(2, queue.getStandingPlace());
        // The arrival time in seconds becomes a date-time whose epoch second is the same value.
        assertEquals(1700000000L, queue.getEstimatedArrivalTime().toEpochSecond());
    }

    @Test
    public void chipInsLeaveOutAnonymousGives() throws Exception {
        reply("{\"gives\":[{\"targetMerchantID\":42,\"targetMerchantName\":\"Cafe\",\"multimedia\":[{\"url\":\"https://cdn.example/give.png\"}],"
                + "\"attrName\":\"Coffee\",\"attrValue\":\"GREAT\",\"timestamp\":1700000000,\"anonymous\":false},"
                + "{\"targetMerchantID\":43,\"timestamp\":1700000001,\"anonymous\":true}]}");

        List<DomainUserChipIn> chipIns = sdk.getUserProfileChipIns(USER_ID).toBlocking().value();

        assertEquals("0", signedGet("/user/gives/7").queryParameter("from"));
        // The anonymous give is dropped, leaving one of the two.
        assertEquals(1, chipIns.size());
        assertEquals(MERCHANT_ID, chipIns.get(0).getMerchantId());
        // The attribute name is lower-cased.
        assertEquals("coffee", chipIns.get(0).getAttributeName());
        // Seconds become milliseconds.
        assertEquals(1700000000000L, chipIns.get(0).getTimestamp());
    }

    @Test
    public void collectionsArePaged() throws Exception {
        reply("{\"total\":1,\"collections\":[" + COLLECTION + "]}");

        TestSubscriber<List<DomainUserCollection>> pages = firstPage(sdk.getUserProfileCollections(USER_ID));

        HttpUrl url = signedGet("/collections/ownedAndCollaborated/user/7");
        // Collections are paged 10 at a time, a different size from loot boxes.
        assertEquals("10", url.queryParameter("pageSize"));
        assertEquals("0", url.queryParameter("from"));
        DomainUserCollection collection = pages.getOnNextEvents().get(0).get(0);
        assertEquals("Brunch", collection.getName());
        // The creator is the owner's userName.
        assertEquals("ann", collection.getCreatedBy());
        assertEquals(DomainUserCollectionType.OWNED, collection.getType());
        assertEquals(MERCHANT_ID, collection.getMerchants().get(0).getId());
        pages.assertCompleted();
    }

    @Test
    public void collectionDetails() throws Exception {
        reply(COLLECTION);

        DomainUserCollection collection = sdk.getUserProfileCollectionDetails(5L).toBlocking().value();

        // Details are asked for in full, with summary=false.
        assertEquals("false", signedGet("/collections/collection/5").queryParameter("summary"));
        assertEquals(5, collection.getId());
        assertEquals("Sunday spots", collection.getDescription());
        // The name can only come from venueData, since the merchants array holds bare ids.
        assertEquals("Cafe", collection.getMerchants().get(0).getName());
    }

    @Test
    public void favorites() throws Exception {
        reply("{\"merchants\":[" + CAFE + "]}");

        List<MerchantPresentable> favorites = sdk.getUserProfileFavorites(USER_ID).toBlocking().value();

        signedGet("/bookmark/merchant/7");
        // Bookmarked merchants come back as MerchantPresentable values with the CAFE id and name.
        assertEquals(MERCHANT_ID, favorites.get(0).getId());
        assertEquals("Cafe", favorites.get(0).getName());
    }

}
