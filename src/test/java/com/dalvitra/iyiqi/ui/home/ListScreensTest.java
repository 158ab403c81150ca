/*
 * Opens each list screen of the hub, checks its row count under the header picture and that the
 * first row opens the right screen. It then checks paging: loading more, refresh, and asking again
 * for a page that came back empty once more rows exist. rows() and add() count and copy the rows
 * of StandInServer.data() that a screen shows, so each screen can be filled to exactly one page.
 */
package com.dalvitra.iyiqi.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.CaseDetailsActivity;
import com.dalvitra.iyiqi.ui.activity.main.BusinessCardActivity;
import com.dalvitra.iyiqi.ui.activity.main.CustomListActivity;
import com.dalvitra.iyiqi.ui.activity.main.CustomServiceListActivity;
import com.dalvitra.iyiqi.ui.activity.main.FindArtistListActivity;
import com.dalvitra.iyiqi.ui.activity.main.FindArtsOrganizationsListActivity;
import com.google.gson.JsonArray;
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

/** The hub's list screens: custom works, self-run works, artists, organisations. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() {
        startServer();
    }

    /**
     * Builds the screen and waits for rows plus the header. It clears earlier started activities
     * and taps row 1, the first data row, leaving the caller to check the started intent.
     */
    private static RecyclerView open(Class<? extends Activity> type, int rows) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_custom);
        // rows under the header picture
        assertTrue(type.getSimpleName(), waitUntil(() -> count(list) == rows + 1, 5000));
        clearStarted();
        row(list, 1).performClick();
        return list;
    }

    @Test
    public void eachListShowsItsRowsAndOpensOne() {
        // The seeded data gives 2 custom works, 1 self-run work, 2 artists and 1 organisation.
        open(CustomListActivity.class, 2);
        assertEquals("5", started(CaseDetailsActivity.class).getStringExtra("artworkid"));
        open(CustomServiceListActivity.class, 1);
        assertEquals("4", started(CaseDetailsActivity.class).getStringExtra("artworkid"));
        open(FindArtistListActivity.class, 2);
        Intent card = started(BusinessCardActivity.class);
        assertEquals(0, card.getIntExtra("cardType", -1));
        assertEquals("1", card.getStringExtra("id"));
        open(FindArtsOrganizationsListActivity.class, 1);
        card = started(BusinessCardActivity.class);
        assertEquals(1, card.getIntExtra("cardType", -1));
        assertEquals("3", card.getStringExtra("id"));
    }

    @Test
    public void artistListLoadsMoreAndRefreshes() throws Exception {
        // 15 artists: a page of 13, then 2
        for (int i = 0; i < 13; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("id", String.valueOf(200 + i));
            u.addProperty("role", "artist");
            u.addProperty("nick", "画家" + i);
            u.addProperty("pic", "pic/user-1.png");
            StandInServer.data().getAsJsonArray("users").add(u);
        }
        RecyclerView list = open(FindArtistListActivity.class, 13);
        scrollToEnd(list);
        assertTrue(waitUntil(() -> count(list) == 17, 5000));

        // The refresh reloads page 1 alone, so the count goes back from 17 to 14.
        pull((SwipeRefreshLayout) list.getParent());
        settle(1000);
        assertTrue(waitUntil(() -> count(list) == 14, 5000));
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        // Each entry is the screen class, the table it reads, the field that selects its rows and
        // the value of that field.
        Object[][] screens = {
                {CustomListActivity.class, "artworks", "channel", "custom"},
                {CustomServiceListActivity.class, "artworks", "channel", "self"},
                {FindArtistListActivity.class, "users", "role", "artist"},
                {FindArtsOrganizationsListActivity.class, "users", "role", "org"}};
        for (Object[] screen : screens) {
            // 13 rows: page 2 is empty, so the server answers "no more data"
            while (rows(screen) < 13) {
                add(screen);
            }
            @SuppressWarnings("unchecked")
            RecyclerView list = open((Class<? extends Activity>) screen[0], 13);
            int toasts = ShadowToast.shownToastCount();
            scrollToEnd(list);
            assertTrue(waitUntil(() -> ShadowToast.shownToastCount() > toasts, 5000));
            // one more row is published, then the list is scrolled to its end again
            add(screen);
            list.scrollBy(0, -300);
            scrollToEnd(list);
            // header, 14 rows, footer
            assertTrue(screen[0].toString(), waitUntil(() -> count(list) == 16, 5000));
        }
    }

    /**
     * Counts the table's entries whose selecting field equals the screen's value, the rows that
     * screen lists.
     */
    private static int rows(Object[] screen) {
        int n = 0;
        for (JsonElement e : StandInServer.data().getAsJsonArray((String) screen[1])) {
            n += screen[3].equals(e.getAsJsonObject().get((String) screen[2]).getAsString()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Copies the first matching row and gives the copy id 300 plus the table size, so each new
     * copy gets a new id (a table of 20 gives "320"), and an old createtime so it is an older row.
     * If no row matches, nothing is added.
     */
    private static void add(Object[] screen) {
        JsonArray table = StandInServer.data().getAsJsonArray((String) screen[1]);
        for (JsonElement e : table) {
            if (screen[3].equals(e.getAsJsonObject().get((String) screen[2]).getAsString())) {
                JsonObject copy = e.getAsJsonObject().deepCopy();
                copy.addProperty("id", String.valueOf(300 + table.size()));
                copy.addProperty("createtime", "2000-01-01 00:00:00");
                table.add(copy);
                return;
            }
        }
    }
}
