/*
 * Each test starts StandInServer and routes plain http through it with proxy system properties. It
 * also makes every ShadowMediaPlayer report a 3 s media file and hand its shadow to player when
 * created. The first two tests open MediaPlayActivity from an intent. The last two build
 * DwMediaPlayer directly and look through VideoCloud's recorded reports for substrings of their
 * query.
 */
package com.dalvitra.iyiqi.cc.play.demo.play;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.bokecc.sdk.mobile.player.DwMediaPlayer;
import com.bokecc.sdk.mobile.player.KeyRegistry;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.TestSupport;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.stub.VideoCloud;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The article video: MediaPlayActivity started as PlayToggleClickListener does, playing through
 * DwMediaPlayer against the stand-in video cloud (reached through the http proxy settings).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayActivityTest {

    /** The stand-in's sample video is 3 s long. */
    private static final int VIDEO_MS = 3000;

    /**
     * Set by the create listener to the shadow of the newest MediaPlayer. It is null until the
     * activity or a DwMediaPlayer creates one.
     */
    private ShadowMediaPlayer player;

    @Before
    public void setUp() {
        URI server = URI.create(TestSupport.startServer());
        // These system properties stay set for the rest of the JVM; each setUp points them at the
        // current server again.
        System.setProperty("http.proxyHost", server.getHost());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // MediaInfo(VIDEO_MS, 0) gives every data source a 3000 ms duration and a 0 ms preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(VIDEO_MS, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = shadow);
    }

    private MediaPlayActivity open(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("title", "青瓷的烧制");
        return Robolectric.buildActivity(MediaPlayActivity.class, intent).setup().get();
    }

    @Test
    public void playsVideoToItsEnd() {
        String videoId = "";
        // Keeps the videoid of the last article whose type is "2".
        for (JsonElement article : StandInServer.data().getAsJsonArray("articles")) {
            if ("2".equals(article.getAsJsonObject().get("type").getAsString())) {
                videoId = article.getAsJsonObject().get("videoid").getAsString();
            }
        }
        // A copy that is effectively final for the lambda below, since videoId is reassigned in
        // the loop.
        String known = videoId;
        MediaPlayActivity activity = open(videoId);
        // Allows up to 10 s of real time for the asynchronous prepare and the automatic start.
        assertTrue(TestSupport.waitUntil(() -> player.getState() == ShadowMediaPlayer.State.STARTED, 10000));

        ImageView play = activity.findViewById(R.id.iv_video_play);
        // The same button toggles: the first click pauses, the second resumes.
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // Advancing the looper by exactly VIDEO_MS from the start plays the shadow to its end and
        // fires completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VIDEO_MS));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, player.getState());
        assertEquals(activity.getString(R.string.video_play_end), ShadowToast.getTextOfLatestToast());
        // After the end, the button shows the play drawable again.
        assertEquals(R.drawable.media_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The finish report arrives asynchronously, so the test waits for it instead of checking
        // once.
        assertTrue(TestSupport.waitUntil(() -> VideoCloud.reports().stream()
                .anyMatch(r -> r.contains("vid=" + known) && r.contains("action=finish")), 5000));
    }

    @Test
    public void unknownVideoIdShowsError() {
        MediaPlayActivity activity = open("NO-SUCH-VIDEO");
        assertTrue(TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        // The expected text is the error message, a space, then the error code's value in
        // parentheses.
        assertEquals(activity.getString(R.string.video_play_error) + " (" + ErrorCode.INVALID_REQUEST.Value() + ")",
                ShadowToast.getTextOfLatestToast());
        // IDLE means the player never received a data source.
        assertEquals(ShadowMediaPlayer.State.IDLE, player.getState());
    }

    private static DwMediaPlayer directPlayer(String userId) {
        DwMediaPlayer dw = new DwMediaPlayer();
        dw.setVideoInfo("VID0001", userId, "", RuntimeEnvironment.getApplication());
        return dw;
    }

    private static boolean reported(String... parts) {
        // All parts must appear in one single report, in any order, within 5 s.
        return TestSupport.waitUntil(() -> VideoCloud.reports().stream()
                .anyMatch(r -> java.util.Arrays.stream(parts).allMatch(r::contains)), 5000);
    }

    @Test
    public void syncPrepareIsPreparedOnReturnAndBufferingOfAVideoWithoutDurationIsReported() throws IOException {
        // A zero duration overrides setUp's provider for this test only, since setUp installs it
        // again before each test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, 0));
        DwMediaPlayer dw = directPlayer("user-sync");
        // The synchronous prepare leaves the shadow PREPARED on return, without idling the looper.
        dw.prepare();
        assertEquals(ShadowMediaPlayer.State.PREPARED, player.getState());
        dw.start();
        // The shadow does not raise buffering events itself, so start and end are invoked by hand.
        player.invokeInfoListener(android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        player.invokeInfoListener(android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        // With a zero duration, the report carries a buffered size of -1.
        assertTrue(reported("stage=33", "userid=user-sync", "buffered_size=-1"));
        dw.release();
    }

    @Test
    public void transcodingVideoOfARegisteredUserPlaysFromTheExpressHostAndPauses() {
        // Changes every article in StandInServer's data; the next setUp's reset puts them back.
        for (JsonElement article : StandInServer.data().getAsJsonArray("articles")) {
            ((JsonObject) article).addProperty("statusinfo", "转码中");
        }
        // Uses the first entry of KeyRegistry.keys as the user id.
        DwMediaPlayer dw = directPlayer(KeyRegistry.keys.get(0));
        dw.prepareAsync();
        // The asynchronous prepare only completes after looper work, hence the wait.
        assertTrue(TestSupport.waitUntil(() -> player.getState() == ShadowMediaPlayer.State.PREPARED, 10000));
        dw.start();
        dw.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        // The report must name the express host that the video was played from.
        assertTrue(reported("stage=31", "express.play.videocloud.example"));
        dw.release();
    }
}
