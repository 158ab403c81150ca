/*
 * Tests the article screen and its replies screen under Robolectric, seeding or counting entries
 * in the server's JSON. Each test logs in first, then opens ContentDetailsActivity with an id
 * extra and waits for main_content to become visible. Audio is simulated through
 * ShadowMediaPlayer: media info for the article's URL is registered before the activity is built,
 * and a create listener captures the player it makes. Timer threads alive before and after the
 * first tap are compared to find the one playback starts, which must stop once the activity is
 * destroyed.
 */
package com.dalvitra.iyiqi.ui.community;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.TestSupport;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.ContentDetailsActivity;
import com.dalvitra.iyiqi.ui.activity.ContentReplayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static com.dalvitra.iyiqi.TestSupport.startServer;
import static com.dalvitra.iyiqi.TestSupport.waitUntil;
import static com.dalvitra.iyiqi.ui.community.Lists.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** An article: text and views, audio play and pause, collect, share; its replies screen. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Before
    public void setUp() {
        startServer();
        TestSupport.logIn(RuntimeEnvironment.getApplication());
    }

    private static ContentDetailsActivity open(String id) {
        // Only the id extra is passed; main_content becoming visible is the sign that the article
        // arrived.
        ContentDetailsActivity article = Robolectric.buildActivity(ContentDetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        assertTrue(waitUntil(() -> article.findViewById(R.id.main_content).getVisibility() == View.VISIBLE, 5000));
        return article;
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int collected() {
        int n = 0;
        for (JsonElement c : StandInServer.data().getAsJsonArray("collections")) {
            JsonObject o = c.getAsJsonObject();
            // Counts stored collections of kind art for item 2, the article the first test opens,
            // so collecting and uncollecting show as 1 and then 0.
            if ("art".equals(o.get("kind").getAsString()) && "2".equals(o.get("itemid").getAsString())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void articleShowsPlaysAndPausesCollectsAndShares() {
        // Registered before the activity exists so the player it creates can prepare this URL:
        // 60000 ms long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StandInServer.baseUrl() + "media/liushui.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // The one-element array receives the player the activity creates, so its playing state can
        // be asserted.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        ActivityController<ContentDetailsActivity> controller = Robolectric.buildActivity(ContentDetailsActivity.class,
                new Intent().putExtra("id", "2")).setup();
        ContentDetailsActivity article = controller.get();
        assertTrue(waitUntil(() -> article.findViewById(R.id.main_content).getVisibility() == View.VISIBLE, 5000));
        assertEquals("古琴曲《流水》", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("81", ((TextView) article.findViewById(R.id.tv_eye)).getText().toString());
        assertEquals("音频：古琴曲。", ((TextView) article.findViewById(R.id.tv_content)).getText().toString().trim());

        ImageView fab = (ImageView) article.findViewById(R.id.fab);
        // Timer threads alive before the first tap; any that appear after it belong to playback.
        Set<Thread> timers = timerThreads();
        fab.performClick();
        Set<Thread> playerTimers = timerThreads();
        playerTimers.removeAll(timers);
        assertFalse(playerTimers.isEmpty());
        // Each tap switches both the fab icon and the player: play, pause, then play again.
        assertEquals(R.drawable.media_pause, icon(fab));
        assertTrue(waitUntil(() -> player[0] != null && player[0].isPlaying(), 5000));
        fab.performClick();
        assertEquals(R.drawable.media_play, icon(fab));
        assertFalse(player[0].isPlaying());
        fab.performClick();
        assertEquals(R.drawable.media_pause, icon(fab));
        assertTrue(player[0].isPlaying());

        Toolbar toolbar = (Toolbar) article.findViewById(R.id.toolbar);
        // Lets pending main-thread work, such as menu creation, run before the menu actions are
        // performed.
        settle();
        toolbar.getMenu().performIdentifierAction(R.id.action_collection, 0);
        assertTrue(waitUntil(() -> collected() == 1, 5000));
        // The same action toggles: the first call stores one collection, the second removes it.
        toolbar.getMenu().performIdentifierAction(R.id.action_collection, 0);
        assertTrue(waitUntil(() -> collected() == 0, 5000));

        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(board).clickOnItem(0);
        assertTrue(waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("分享成功"), 5000));
        // Destroying the activity while audio plays must end the timer found above.
        controller.destroy();
        // leaving the article ends the player's progress timer
        assertTrue(waitUntil(() -> playerTimers.stream().noneMatch(Thread::isAlive), 5000));
    }

    private static Set<Thread> timerThreads() {
        // java.util.Timer names its thread "Timer-" plus a number, so filtering on that prefix
        // keeps only timer threads.
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeIf(t -> !t.getName().startsWith("Timer-"));
        return timers;
    }

    @Test
    public void repliesListPageRefreshAndAWrittenReplyIsAdded() throws Exception {
        // 13 added replies plus the one reply article 1 already has make 14: a first page of 13,
        // then one more on scroll.
        JsonArray replies = StandInServer.data().getAsJsonArray("artReplies");
        for (int i = 0; i < 13; i++) {
            JsonObject reply = new JsonObject();
            reply.addProperty("id", String.valueOf(100 + i));
            reply.addProperty("artid", "1");
            reply.addProperty("userid", "2");
            reply.addProperty("content", "回复" + i);
            reply.addProperty("createtime", "2026-10-02 10:00:00");
            replies.add(reply);
        }
        ContentDetailsActivity article = open("1");
        // Called first to take any earlier started intent, so the next call returns the one the
        // reply button queues.
        started();
        article.findViewById(R.id.tv_replay).performClick();
        Intent intent = started();
        assertEquals(ContentReplayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));

        ContentReplayActivity replay = Robolectric.buildActivity(ContentReplayActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) replay.findViewById(R.id.rv_replay);
        assertTrue(waitUntil(() -> count(list) == 13, 5000));
        scrollToEnd(list);
        assertTrue(waitUntil(() -> count(list) == 14, 5000));

        ((EditText) replay.findViewById(R.id.et_content)).setText("写得好");
        replay.findViewById(R.id.bt_send).performClick();
        // the list starts again from page 1; the new reply comes last
        assertTrue(waitUntil(() -> count(list) == 13, 5000));
        scrollToEnd(list);
        assertTrue(waitUntil(() -> count(list) == 15, 5000));
        // Row 14 is the fifteenth reply, the one just written.
        assertEquals("写得好", ((TextView) row(list, 14).findViewById(R.id.tv_content)).getText().toString());
        pull((SwipeRefreshLayout) replay.findViewById(R.id.swipeLayout));
        // Gives the refresh a second of main-looper time before waiting for the list to fall back
        // to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitUntil(() -> count(list) == 13, 5000));
    }
}
