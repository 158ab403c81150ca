/*
 * Checks the personal list screens against StandInServer data: collections with three tabs,
 * messages, pay records and the my-release menu. Each test logs in, opens an activity with
 * Robolectric and polls until an adapter holds the expected rows. It then lays out the
 * RecyclerView by hand to read a row's text, or clicks a row and inspects the intent it recorded.
 * The paging test enlarges the server tables before any screen opens, so each list needs exactly
 * one full page and one short page.
 */
package com.dalvitra.iyiqi.ui.personal;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.TestSupport;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.CaseDetailsActivity;
import com.dalvitra.iyiqi.ui.activity.CaseShowActivity;
import com.dalvitra.iyiqi.ui.activity.CollectionActivity;
import com.dalvitra.iyiqi.ui.activity.ContentDetailsActivity;
import com.dalvitra.iyiqi.ui.activity.MessageActivity;
import com.dalvitra.iyiqi.ui.activity.MyReleaseActivity;
import com.dalvitra.iyiqi.ui.activity.NoteinfoActivity;
import com.dalvitra.iyiqi.ui.activity.PayRecordsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.logIn(RuntimeEnvironment.getApplication());
    }

    /**
     * Nothing lays the list out on its own here, so it is measured and laid out at 480x800 on
     * every call to create child views; row is an index among attached children, so only rows that
     * fit on screen can be read.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The page whose list is bound to the given adapter type. */
    private static RecyclerView page(ViewPager pager, String adapter) {
        // Pages are matched by adapter class name and a non-empty adapter, because several pager
        // children carry a list with the same id; null means no loaded page matches yet, which
        // callers poll for.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_aticlescrap);
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && list.getAdapter().getClass().getSimpleName().equals(adapter)) {
                return list;
            }
        }
        return null;
    }

    private static void openRow(RecyclerView list, int row) {
        // getChildAt returns null for an index with no attached child, so the row must already be
        // on screen.
        list.getChildAt(row).performClick();
    }

    @Test
    public void collectionsListArticlesWorksAndPostsAndOpenEach() {
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        ViewPager pager = collection.findViewById(R.id.vp_view);
        // The arrays are indexed by tab, so details, adapters and titles at the same index
        // describe one tab; a null title skips the text check for the third tab.
        assertEquals(3, ((TabLayout) collection.findViewById(R.id.tabs)).getTabCount());
        Class<?>[] details = {ContentDetailsActivity.class, CaseDetailsActivity.class, NoteinfoActivity.class};
        String[] adapters = {"ArticleAdapter", "ArtworkAdapter", "GroupCollAdapter"};
        String[] titles = {"宋画里的山水", "青瓷瓶", null};
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            String adapter = adapters[tab];
            // Switching tabs loads the page asynchronously, so page() is polled until the adapter
            // of that tab's class has rows.
            assertTrue(TestSupport.waitUntil(() -> page(pager, adapter) != null, 5000));
            RecyclerView list = page(pager, adapter);
            if (titles[tab] != null) {
                // For the article and artwork tabs the title text is read from the sdv_content
                // view of row 0.
                assertEquals(titles[tab], rowText(list, 0, R.id.sdv_content));
            }
            openRow(list, 0);
            Intent opened = shadowOf(collection).getNextStartedActivity();
            // A row click only records the started intent, whose component must be the details
            // screen for that tab.
            assertEquals(details[tab].getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void messagesPayRecordsAndReleasesComeFromTheServer() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView messageList = messages.findViewById(R.id.rv_apply);
        // Messages must show exactly two rows before the first row's title is read.
        assertTrue(TestSupport.waitUntil(() -> messageList.getAdapter() != null && messageList.getAdapter().getItemCount() == 2, 5000));
        assertEquals("作品审核", rowText(messageList, 0, R.id.tv_title));

        PayRecordsActivity pay = Robolectric.buildActivity(PayRecordsActivity.class).setup().get();
        RecyclerView payList = pay.findViewById(R.id.rv_apply);
        assertTrue(TestSupport.waitUntil(() -> payList.getAdapter() != null && payList.getAdapter().getItemCount() == 2, 5000));
        assertEquals("¥10", rowText(payList, 0, R.id.tv_price));

        MyReleaseActivity release = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        // For this user the recruit entry is INVISIBLE, and the works entry starts
        // CaseShowActivity with userid "1" as a string extra.
        assertEquals(View.INVISIBLE, release.findViewById(R.id.rl_recruit).getVisibility());
        release.findViewById(R.id.rl_works).performClick();
        Intent works = shadowOf(release).getNextStartedActivity();
        assertEquals(CaseShowActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("1", works.getStringExtra("userid"));
    }

    /** Twenty rows come as a full page of 13 and a short page of 7; scrolling on at the end asks for nothing more. */
    private static void pagesOnceAndStops(RecyclerView list) {
        // The first page holds 13 of the 20 rows.
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 13, 5000));
        // Two rounds: the first scroll loads the last 7 rows, taking 13 to 20, and the second must
        // leave the count at 20 with no new toast.
        for (int expected : new int[]{20, 20}) {
            // The toast count is taken before scrolling so a toast raised by this round can be
            // told from earlier ones.
            int toasts = ShadowToast.shownToastCount();
            // Advancing the main looper 50 ms runs delayed work from the previous load before the
            // next scroll.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A 100000-pixel scroll goes past any list end, which is what asks for the next page.
            list.scrollBy(0, 100000);
            assertTrue(TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == expected, 5000));
            // a page past the end is answered "no more data", which the screen toasts
            assertFalse(TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts, 500));
        }
    }

    @Test
    public void listsStopAskingForPagesAfterTheLastShortPage() {
        JsonObject db = StandInServer.data();
        String[][] kinds = {{"art", "1"}, {"artwork", "4"}, {"note", "2"}};
        // Adding 19 collection rows of each kind for user "1" to the one already present gives
        // each collections tab the 20 rows pagesOnceAndStops expects.
        for (int i = 0; i < 19; i++) {
            for (String[] kind : kinds) {
                JsonObject c = new JsonObject();
                c.addProperty("kind", kind[0]);
                c.addProperty("userid", "1");
                c.addProperty("itemid", kind[1]);
                db.getAsJsonArray("collections").add(c);
            }
        }
        for (String table : new String[]{"messages", "payRecords"}) {
            JsonArray rows = db.getAsJsonArray(table);
            for (int i = 0; i < 18; i++) {
                // Both tables start with two rows, so 18 deep copies of the first row bring each
                // to 20; deepCopy keeps each added row a separate JSON object.
                rows.add(rows.get(0).deepCopy());
            }
        }
        // The data is changed before any screen opens, so the first request already sees all 20
        // rows.
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        ViewPager pager = collection.findViewById(R.id.vp_view);
        String[] adapters = {"ArticleAdapter", "ArtworkAdapter", "GroupCollAdapter"};
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            String adapter = adapters[tab];
            assertTrue(TestSupport.waitUntil(() -> page(pager, adapter) != null, 5000));
            pagesOnceAndStops(page(pager, adapter));
        }
        pagesOnceAndStops(Robolectric.buildActivity(MessageActivity.class).setup().get().findViewById(R.id.rv_apply));
        pagesOnceAndStops(Robolectric.buildActivity(PayRecordsActivity.class).setup().get().findViewById(R.id.rv_apply));
    }
}
