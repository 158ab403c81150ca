/*
 * Extends Vitamio's MediaPlayer with playback reporting. Seeks record where they started and
 * ended. The report helpers build ordered query maps, add the play URL, time and terminal type,
 * and send them on a background thread through HttpUtil. A repeating timer drives progress
 * reports, and a seek-complete listener schedules a delayed drag report.
 */
package com.bokecc.sdk.mobile.player;

import android.content.Context;

import com.bokecc.sdk.mobile.util.HttpUtil;

import io.vov.vitamio.MediaPlayer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * DwMediaPlayer's twin over Vitamio's MediaPlayer: the state and reports its Vitamio* helpers use.
 */
public class VitamioPlayer extends MediaPlayer {

    String currentUrl;
    int videoSize;
    boolean completed = false;
    Long lastInfoTime;
    private long seekFromPosition;
    private long seekToPosition;
    private Timer progressTimer = new Timer();
    private TimerTask progressTask;

    public VitamioPlayer(Context context) {
        super(context);
    }

    @Override
    public void seekTo(long msec) {
        seekFromPosition = getCurrentPosition();
        seekToPosition = msec;
        super.seekTo(msec);
    }

    final void reportRangeLoad() {
        // LinkedHashMap keeps insertion order, so the query starts with stage and ends with the
        // fields that report adds.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("stage", "36");
        params.put("start_position", seekFromPosition + "");
        params.put("end_position", seekToPosition + "");
        params.put("video_size", videoSize + "");
        report("http://m.flare.videocloud.example/flash/playlog?", params);
    }

    final void reportProgress() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("stage", "77");
        params.put("play_position", getCurrentPosition() + "");
        report("http://m.flare.videocloud.example/flash/playlog?", params);
    }

    void reportClickAction(String action) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("action", action);
        report("http://m.click.videocloud.example/flash/playaction?", params);
    }

    private void report(String url, Map<String, String> params) {
        // Adds the shared fields last. The request is sent without waiting for or reading any
        // answer.
        params.put("play_url", currentUrl);
        params.put("time", System.currentTimeMillis() + "");
        params.put("terminal_type", "10");
        HttpUtil.sendRequest(url + HttpUtil.createQueryString(params));
    }

    final void startProgressTimer() {
        // Cancels any earlier task first, so at most one progress task runs on the shared timer.
        // The new task fires at once, then every 10000 ms.
        if (progressTask != null) {
            progressTask.cancel();
        }
        progressTask = new VitamioProgressTask(this);
        progressTimer.schedule(progressTask, 0, 10000);
    }

    /**
     * Seek-complete listener: reports the drag shortly after a seek.
     */
    class SeekCompleteReporter implements OnSeekCompleteListener {
        /**
         * Gives the scheduled drag task access to the outer player.
         */
        final VitamioPlayer player = VitamioPlayer.this;

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            // Each seek creates a new Timer, which fires the drag task once after 900 ms.
            new Timer().schedule(new VitamioDragTask(this), 900);
        }
    }
}
