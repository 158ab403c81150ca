/*
 * Tests the community tab and a group's screen under Robolectric, changing the server's JSON
 * between steps to drive reloads. communityTab() builds MainActivity, switches the bottom
 * navigation to item 1 and returns the view of the fragment tagged "1", which holds the groups
 * list and its network-error view. Screens that get opened are checked through the intents they
 * queue: started() is called once to clear the queue before the click, then again to read the new
 * intent.
 */
package com.dalvitra.iyiqi.ui.community;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.GroupDetailsActivity;
import com.dalvitra.iyiqi.ui.activity.MainActivity;
import com.dalvitra.iyiqi.ui.activity.NoteinfoActivity;
import com.dalvitra.iyiqi.ui.activity.SendCardAcivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.dalvitra.iyiqi.TestSupport.startServer;
import static com.dalvitra.iyiqi.TestSupport.waitUntil;
import static com.dalvitra.iyiqi.ui.community.Lists.*;
import static org.junit.Assert.*;

/** The community tab: groups, refresh, retry after a failed load, a group's posts and their pages. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @Before
    public void setUp() {
        startServer();
    }

    private static View communityTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        settle();
        // Settling after the switch lets the fragment appear, so the lookup by tag "1" finds it.
        return main.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    @Test
    public void groupsListRefreshAndOpenAGroup() throws Exception {
        View tab = communityTab();
        RecyclerView groups = (RecyclerView) tab.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> count(groups) == 2, 5000));
        assertEquals("书画交流", ((TextView) row(groups, 0).findViewById(R.id.tv_groupname)).getText().toString());

        // A third group added to the data only shows up after the pull to refresh.
        JsonObject group = new JsonObject();
        group.addProperty("id", "9");
        group.addProperty("name", "新圈子");
        StandInServer.data().getAsJsonArray("groups").add(group);
        pull((SwipeRefreshLayout) tab.findViewById(R.id.swipeLayout));
        assertTrue(waitUntil(() -> count(groups) == 3, 5000));

        // Clears earlier queued intents so the next call returns the group's.
        started();
        row(groups, 0).performClick();
        Intent open = started();
        assertEquals(GroupDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("groupid"));
    }

    @Test
    public void retryAfterAFailedLoadShowsTheGroups() {
        // Removing the groups key makes the load fail and the error view appear. The same array is
        // put back before the retry, so the list shows 2 again.
        JsonArray seeded = StandInServer.data().remove("groups").getAsJsonArray();
        View tab = communityTab();
        View error = tab.findViewById(R.id.ll_networkerror);
        assertTrue(waitUntil(() -> error.getVisibility() == View.VISIBLE, 5000));

        StandInServer.data().add("groups", seeded);
        tab.findViewById(R.id.btn_update).performClick();
        RecyclerView groups = (RecyclerView) tab.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> count(groups) == 2, 5000));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void aGroupShowsItsPostsPagesOnAndOpensThem() {
        JsonArray notes = StandInServer.data().getAsJsonArray("notes");
        // 13 posts in group 1, each one minute later than the one before, so their order by time
        // is fixed.
        for (int i = 0; i < 13; i++) {
            JsonObject note = new JsonObject();
            note.addProperty("id", String.valueOf(100 + i));
            note.addProperty("groupid", "1");
            note.addProperty("userid", "1");
            note.addProperty("content", "帖子" + i);
            note.addProperty("createtime", String.format("2026-11-01 08:%02d:00", i));
            note.add("pics", new JsonArray());
            notes.add(note);
        }
        ActivityController<GroupDetailsActivity> controller = Robolectric.buildActivity(GroupDetailsActivity.class,
                new Intent().putExtra("groupid", "1")).setup();
        GroupDetailsActivity group = controller.get();
        RecyclerView posts = (RecyclerView) group.findViewById(R.id.rv_list);
        // header + a page of 13, newest first; the rest follows on scroll, added below
        assertTrue(waitUntil(() -> count(posts) == 14, 5000));
        // Row 0 is the header. Its count of 15 is the 13 added posts plus 2 already in group 1.
        assertEquals("15", ((TextView) row(posts, 0).findViewById(R.id.tv_groupcount)).getText().toString());
        scrollToEnd(posts);
        // After the second page loads, row 14 is post 1 (id 101) and row 15 is post 0, the oldest
        // added post.
        assertTrue(waitUntil(() -> count(posts) == 17, 5000));
        assertEquals("帖子0", ((TextView) row(posts, 15).findViewById(R.id.tv_content)).getText().toString());

        started();
        row(posts, 14).performClick();
        Intent open = started();
        assertEquals(NoteinfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("clickId"));
        // The write button passes the group id on as grouptypeid.
        group.findViewById(R.id.bt_sendcard).performClick();
        Intent write = started();
        assertEquals(SendCardAcivity.class.getName(), write.getComponent().getClassName());
        assertEquals("1", write.getStringExtra("grouptypeid"));
        controller.destroy();
    }
}
