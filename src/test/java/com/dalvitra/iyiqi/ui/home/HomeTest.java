/*
 * Drives the home tab of MainActivity against the server data: the article list with its banner
 * header, the custom hub and the screens it opens, loading later pages, pull to refresh, and how
 * failed loads are handled. The article counts include the banner row and, once loading stops, a
 * footer row. Pages hold 13 articles, and the tests add rows to StandInServer.data() before
 * building the screen.
 */
package com.dalvitra.iyiqi.ui.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.bigkoo.convenientbanner.ConvenientBanner;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.CaseDetailsActivity;
import com.dalvitra.iyiqi.ui.activity.ContentDetailsActivity;
import com.dalvitra.iyiqi.ui.activity.MainActivity;
import com.dalvitra.iyiqi.ui.activity.SearchActivity;
import com.dalvitra.iyiqi.ui.activity.main.BusinessCardActivity;
import com.dalvitra.iyiqi.ui.activity.main.CustomListActivity;
import com.dalvitra.iyiqi.ui.activity.main.PublishingNeedsListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dalvitra.iyiqi.TestSupport.startServer;
import static com.dalvitra.iyiqi.TestSupport.waitUntil;
import static com.dalvitra.iyiqi.ui.home.Screens.*;
import static org.junit.Assert.*;

/** The home tab: featured articles with the top banner, the custom hub, paging and refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        startServer();
    }

    private RecyclerView articles(MainActivity activity) {
        // Looked up on every call, because the list belongs to a page that may not exist yet;
        // callers check for null first.
        return (RecyclerView) activity.findViewById(R.id.auto_recycler_view);
    }

    @Test
    public void homeShowsArticlesBannerAndHubAndOpensThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // banner header + 3 articles, newest first
        assertTrue(waitUntil(() -> articles(activity) != null && count(articles(activity)) == 4, 5000));
        RecyclerView list = articles(activity);
        View first = row(list, 1);
        assertTrue(hasText(first, "青瓷的烧制"));
        clearStarted();
        first.performClick();
        // Row 1, the newest article, opens ContentDetailsActivity with id "3".
        assertEquals("3", started(ContentDetailsActivity.class).getStringExtra("id"));

        // two top pictures, so the banner turns; the first (an article advert) opens article 1
        ConvenientBanner banner = (ConvenientBanner) row(list, 0);
        // With two top pictures the banner turns by itself; its first page is an article advert
        // that opens article "1".
        assertTrue(banner.isTurning());
        ViewPager pages = findPager(banner);
        pages.getChildAt(0).performClick();
        assertEquals("1", started(ContentDetailsActivity.class).getStringExtra("id"));

        // the custom hub: artists, organisations and cases, each opening its screen
        ((ViewPager) activity.findViewById(R.id.vp_view)).setCurrentItem(1);
        RecyclerView artists = (RecyclerView) activity.findViewById(R.id.main_h_recyclerview_celebrity);
        assertTrue(waitUntil(() -> count(artists) == 2, 5000));
        row(artists, 0).performClick();
        Intent card = started(BusinessCardActivity.class);
        // An artist opens a card of type 0 and an organisation a card of type 1, each with its
        // user id.
        assertEquals(0, card.getIntExtra("cardType", -1));
        assertEquals("1", card.getStringExtra("id"));
        row((RecyclerView) activity.findViewById(R.id.main_h_recyclerview_agency), 0).performClick();
        card = started(BusinessCardActivity.class);
        assertEquals(1, card.getIntExtra("cardType", -1));
        assertEquals("3", card.getStringExtra("id"));
        row((RecyclerView) activity.findViewById(R.id.main_h_recyclerview_case), 0).performClick();
        assertEquals("5", started(CaseDetailsActivity.class).getStringExtra("artworkid"));

        activity.findViewById(R.id.btn_custom_artwork).performClick();
        assertNotNull(started(CustomListActivity.class));
        activity.findViewById(R.id.btn_publishing_needs).performClick();
        assertNotNull(started(PublishingNeedsListActivity.class));
        activity.findViewById(R.id.iv_search).performClick();
        assertNotNull(started(SearchActivity.class));
    }

    @Test
    public void scrollingLoadsNextPagesAndStopsAtTheLast() throws Exception {
        // 15 articles: a page of 13, then 2, then no more
        for (int i = 0; i < 12; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(100 + i));
            a.addProperty("title", "文章" + i);
            a.addProperty("eye", "1");
            a.addProperty("indexpic", "pic/art-1.png");
            a.addProperty("createtime", "2026-09-01 08:00:00");
            a.addProperty("userid", "1");
            StandInServer.data().getAsJsonArray("articles").add(a);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitUntil(() -> articles(activity) != null && count(articles(activity)) == 14, 5000));
        RecyclerView list = articles(activity);

        scrollToEnd(list);
        assertTrue(waitUntil(() -> count(list) == 17, 5000));

        scrollToEnd(list);
        // A third scroll asks for page 3, which is empty, and brings the no-more-data toast.
        assertTrue(waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The sleep lets request threads finish and settle runs what they posted, so the counts
        // below are final before the extra scroll.
        Thread.sleep(300);
        settle(100);
        int toasts = ShadowToast.shownToastCount();
        int shown = count(list);
        // Once the end is reached, another scroll must send no request, leaving both the rows and
        // the toast count unchanged.
        scrollToEnd(list);
        Thread.sleep(300);
        settle(100);
        assertEquals(shown, count(list));
        assertEquals(toasts, ShadowToast.shownToastCount());

        // pull to refresh reloads page 1 in place of the list
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        pull(refresh);
        settle(1000);
        assertTrue(waitUntil(() -> count(list) < shown && !refresh.isRefreshing(), 5000));
    }

    @Test
    public void failedLoadsStopTheSpinnerAndAreAskedForAgain() throws Exception {
        // 13 articles: page 2 is empty, so the server answers "no more data"
        for (int i = 0; i < 10; i++) {
            JsonObject a = StandInServer.data().getAsJsonArray("articles").get(0).getAsJsonObject().deepCopy();
            a.addProperty("id", String.valueOf(100 + i));
            StandInServer.data().getAsJsonArray("articles").add(a);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitUntil(() -> articles(activity) != null && count(articles(activity)) == 14, 5000));
        RecyclerView list = articles(activity);
        int toasts = ShadowToast.shownToastCount();
        scrollToEnd(list);
        assertTrue(waitUntil(() -> ShadowToast.shownToastCount() > toasts, 5000));
        // until every request the scroll started has failed
        int seen;
        // Each pass waits 300 ms and runs 100 ms of the main looper; the loop ends when a pass
        // brings no new toast, that is, once every request the scroll started has failed.
        do {
            seen = ShadowToast.shownToastCount();
            Thread.sleep(300);
            settle(100);
        } while (ShadowToast.shownToastCount() != seen);
        // an older article is published, then the list is scrolled to its end again
        JsonObject old = StandInServer.data().getAsJsonArray("articles").get(0).getAsJsonObject().deepCopy();
        old.addProperty("id", "200");
        old.addProperty("createtime", "2000-01-01 00:00:00");
        StandInServer.data().getAsJsonArray("articles").add(old);
        list.scrollBy(0, -300);
        scrollToEnd(list);
        // banner, 14 articles, footer
        assertTrue(waitUntil(() -> count(list) == 16, 5000));

        // a refresh whose request fails stops its spinner
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        // Taking the "articles" table out makes the refresh request fail; it is put back
        // afterwards so the data stays whole.
        JsonElement articles = StandInServer.data().remove("articles");
        pull(refresh);
        settle(1000);
        assertTrue(waitUntil(() -> !refresh.isRefreshing(), 5000));
        StandInServer.data().add("articles", articles);
    }

    /**
     * Depth-first search for the first ViewPager below the group in child order; null if there is
     * none.
     */
    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) {
                return (ViewPager) child;
            }
            // A matching subtree is searched twice, once to test it and once to return its pager.
            if (child instanceof ViewGroup && findPager((ViewGroup) child) != null) {
                return findPager((ViewGroup) child);
            }
        }
        return null;
    }
}
