/*
 * Robolectric tests that build the search, needs-hall and nearby screens against the server
 * started before each test and drive them with text and taps. Typing a query must list one match
 * whose row opens its article, and the clear button must empty both the list and the field; the
 * hall's text button must start its detail screen; the nearby list must show three places, nearest
 * first with a range like "<350m", retitle its first tab after an area is picked, and open a
 * place's detail. Each tap is preceded by clearStarted so started only sees what that tap
 * launched.
 */
package com.dalvitra.iyiqi.ui.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.ui.activity.ContentDetailsActivity;
import com.dalvitra.iyiqi.ui.activity.NearbyListActivity;
import com.dalvitra.iyiqi.ui.activity.NearbyListDetailActivity;
import com.dalvitra.iyiqi.ui.activity.SearchActivity;
import com.dalvitra.iyiqi.ui.activity.main.PublishingNeedsDetailActivity;
import com.dalvitra.iyiqi.ui.activity.main.PublishingNeedsListActivity;
import com.dalvitra.iyiqi.ui.view.expandtabview.ExpandTabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dalvitra.iyiqi.TestSupport.startServer;
import static com.dalvitra.iyiqi.TestSupport.waitUntil;
import static com.dalvitra.iyiqi.ui.home.Screens.*;
import static org.junit.Assert.*;

/** Search, the needs hall and the nearby list. */
@RunWith(RobolectricTestRunner.class)
public class SearchNeedsNearbyTest {

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void typingListsMatchesAndOpensOne() {
        // setup() takes the activity through create, start and resume, so its views and first
        // requests exist before the test types.
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.rv_search);
        // an article's title or its author's name
        ((EditText) search.findViewById(R.id.editTextsearch)).setText("苏青");
        // Setting the text alone starts the search; the wait passes once the adapter holds exactly
        // one result.
        assertTrue(waitUntil(() -> count(results) == 1, 5000));
        assertTrue(hasText(row(results, 0), "古琴曲《流水》"));
        // Drains intents from earlier steps so the ContentDetailsActivity found below is the one
        // this click started.
        clearStarted();
        row(results, 0).performClick();
        // The row's click passes the matching article's id as the "id" extra.
        assertEquals("2", started(ContentDetailsActivity.class).getStringExtra("id"));

        search.findViewById(R.id.iv_clear).performClick();
        // Clearing drops the results at once, with no wait.
        assertEquals(0, count(results));
        assertEquals("", ((EditText) search.findViewById(R.id.editTextsearch)).getText().toString());
    }

    @Test
    public void needsHallOpensItsDetail() {
        Activity hall = Robolectric.buildActivity(PublishingNeedsListActivity.class).setup().get();
        clearStarted();
        hall.findViewById(R.id.iv_text).performClick();
        assertNotNull(started(PublishingNeedsDetailActivity.class));
    }

    @Test
    public void nearbyListsPlacesNearestFirstFiltersAndOpensDetail() {
        Activity nearby = Robolectric.buildActivity(NearbyListActivity.class).setup().get();
        RecyclerView places = (RecyclerView) nearby.findViewById(R.id.rv_nearbulist);
        // Waits for the three places to load before any row is read.
        assertTrue(waitUntil(() -> count(places) == 3, 5000));
        assertTrue(hasText(row(places, 0), "西山美术馆"));
        TextView range = (TextView) row(places, 0).findViewById(R.id.tv_range);
        // The range reads "<", digits, then "m": "<350m" passes, while "350m" and "<1.2km" do not.
        assertTrue(range.getText().toString().matches("<\\d+m"));

        // choosing an area in the first tab retitles that tab
        ExpandTabView tabs = (ExpandTabView) nearby.findViewById(R.id.expandtab_view);
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        // Opening the first tab puts its choices in a ListView somewhere inside the tab view.
        ListView areas = findList(tabs);
        // Clicks the fourth entry, with position and id both 3 and no row view.
        areas.performItemClick(null, 3, 3);
        // The chosen area's name becomes the tab's title and is also shown as a toast.
        assertEquals("朝阳", tabs.getTitle(0));
        assertEquals("朝阳", toast());

        clearStarted();
        row(places, 1).performClick();
        assertNotNull(started(NearbyListDetailActivity.class));
    }

    /**
     * Depth-first search that returns the first ListView met, or null if the tree has none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
