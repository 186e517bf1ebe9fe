/*
 * Checks the promotion activity jobs of Max2Sdk.promotions() by reading the query parameters of
 * the requests they send. The list jobs go to the posts history endpoint with pageSize, pageNumber
 * and a where clause. That clause is built from the promotion id and, when filtered, from the
 * activity type and a time window in seconds. The aggregate job goes to the post analytics
 * endpoint. Replies are built from the wire model classes with Gson, and the tests check that wire
 * timestamps in seconds come back in milliseconds and that wire type strings come back as
 * PromotionActivityType values.
 */
package com.velnoren.veeaconnect.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionActivities;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionActivitiesAggregated;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionActivity;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotionActivityAggregated;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivity;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityAggregate;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityTime;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionActivityType;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Before;
import org.junit.Test;

import rx.observers.TestSubscriber;

/**
 * The promotion activity jobs of Max2Promotions: paged, filtered, top N and aggregated.
 */
public class PromotionActivityJobTest extends SdkJobTest {
    private static final Gson GSON = new Gson();
    private static final long PROMOTION_ID = 900L;
    /**
     * One hour in seconds, the span expected between the two time bounds of each LAST_HOUR query.
     */
    private static final long HOUR = 3600L;

    private Max2Promotions sdk;

    @Before
    public void signedIn() {
        signIn();
        sdk = Max2Sdk.promotions();
    }

    @Test
    public void activitiesArePaged() throws Exception {
        // A total of 2 with only one activity delivered, so the paged stream has more to fetch.
        replyActivities(2, "view");

        TestSubscriber<List<PromotionActivity>> pages = firstPage(sdk.getPromotionActivities(PROMOTION_ID));

        HttpUrl url = history();
        assertEquals("20", url.queryParameter("pageSize"));
        assertEquals("1", url.queryParameter("pageNumber"));
        // Without filters, the where clause holds only the promotion id 900.
        assertEquals("deal/ID eq 900", url.queryParameter("where"));
        PromotionActivity activity = pages.getOnNextEvents().get(0).get(0);
        // The wire timestamp 1700000000 in seconds becomes 1700000000000 in milliseconds, and the
        // wire type view becomes VIEW.
        assertEquals(new PromotionActivity(31L, USER_ID, 1700000000000L, "https://cdn.example/ann.png", "ann", "Ann", "Lee",
                PromotionActivityType.VIEW), activity);
        // Only one of the two activities has arrived, so the stream stays open for a further page.
        pages.assertNotCompleted();
    }

    @Test
    public void activitiesAreFilteredByTypeAndTime() throws Exception {
        replyActivities(1, "like");

        TestSubscriber<List<PromotionActivity>> pages = firstPage(
                sdk.getPromotionActivitiesFiltered(PROMOTION_ID, PromotionActivityTime.LAST_HOUR, PromotionActivityType.LIKE));

        String where = history().queryParameter("where");
        // Both bounds are captured so their gap can be checked without knowing the current time.
        Matcher bounds = Pattern.compile("deal/ID eq 900 and type eq 'like' and timestamp ge (\\d+) and timestamp le (\\d+)").matcher(where);
        assertTrue(where, bounds.matches());
        // LAST_HOUR gives bounds exactly 3600 apart, so the window is measured in seconds.
        assertEquals(HOUR, Long.parseLong(bounds.group(2)) - Long.parseLong(bounds.group(1)));
        assertEquals(PromotionActivityType.LIKE, pages.getOnNextEvents().get(0).get(0).getPromotionActivityType());
        // Here the total of 1 is met by the one activity delivered, and the stream completes.
        pages.assertCompleted();
    }

    @Test
    public void topNAskForTheFirstThree() throws Exception {
        // The total of 12 is more than the three asked for, and the job passes that total on as
        // the pair's left side.
        replyActivities(12, "usage");

        Pair<Integer, List<PromotionActivity>> top = sdk.getPromotionActivitiesTopN(PROMOTION_ID).toBlocking().value();

        HttpUrl url = history();
        assertEquals("3", url.queryParameter("pageSize"));
        assertEquals("1", url.queryParameter("pageNumber"));
        assertEquals(Integer.valueOf(12), top.getLeft());
        // The wire type usage maps to USE.
        assertEquals(PromotionActivityType.USE, top.getRight().get(0).getPromotionActivityType());
    }

    @Test
    public void aggregatesByMinuteRangeForTheLastHourAndByDayForAllTime() throws Exception {
        // One bucket at 1700000000 seconds with count 4, replied twice, once for each aggregate
        // call.
        JsonPromotionActivitiesAggregated buckets = new JsonPromotionActivitiesAggregated(1,
                Collections.singletonList(new JsonPromotionActivityAggregated(1700000000L, 4)));
        reply(GSON.toJson(buckets));
        reply(GSON.toJson(buckets));

        List<PromotionActivityAggregate> lastHour = sdk.getPromotionActivitiesAggregated(PROMOTION_ID,
                PromotionActivityType.SHARE, PromotionActivityTime.LAST_HOUR).toBlocking().value();
        sdk.getPromotionActivitiesAggregated(PROMOTION_ID, PromotionActivityType.SHARE, PromotionActivityTime.ALL_TIME).toBlocking().value();

        HttpUrl hour = analytics();
        assertEquals("900", hour.queryParameter("dealID"));
        assertEquals("share", hour.queryParameter("type"));
        assertEquals("hour", hour.queryParameter("dealPostAggregationType"));
        // LAST_HOUR asks for hourly aggregation in five-minute ranges over a 3600-second window.
        assertEquals("5", hour.queryParameter("minuteRange"));
        assertEquals(HOUR, Long.parseLong(hour.queryParameter("dateTo")) - Long.parseLong(hour.queryParameter("dateFrom")));
        // The bucket time is turned into milliseconds and tagged with the requested type SHARE, as
        // the bucket itself carries no type.
        assertEquals(new PromotionActivityAggregate(1700000000000L, 4, PromotionActivityType.SHARE), lastHour.get(0));
        HttpUrl allTime = analytics();
        assertEquals("day", allTime.queryParameter("dealPostAggregationType"));
        // ALL_TIME switches to day aggregation and leaves minuteRange out of the query entirely.
        assertNull(allTime.queryParameter("minuteRange"));
    }

    /** Queues a page of the given total holding one activity of the given wire type. */
    private void replyActivities(int total, String type) {
        // Activity 31 by the signed-in user on promotion 900, timestamped 1700000000 seconds; the
        // tests expect these values back in domain form.
        reply(GSON.toJson(new JsonPromotionActivities(total, Collections.singletonList(new JsonPromotionActivity(31L, USER_ID,
                PROMOTION_ID, type, "https://cdn.example/ann.png", "ann", "Ann", "Lee", "Spring sale", 1700000000L)))));
    }

    private HttpUrl history() throws Exception {
        // Gives the URL of the next request, expected on the history path, so its query parameters
        // can be read.
        return signedGet("/dealManagement/deal/posts/history");
    }

    private HttpUrl analytics() throws Exception {
        // Does the same for the analytics path, which the aggregate job uses.
        return signedGet("/dealManagement/deal/postanalytics");
    }

}
