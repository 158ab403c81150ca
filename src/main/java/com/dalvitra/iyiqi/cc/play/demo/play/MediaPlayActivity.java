/*
 * Plays one video through the CC SDK player, drawing it on a SurfaceView and toggling play and
 * pause from one image button. onCreate sets up the player and starts asynchronous preparation at
 * once. The surface callbacks attach and detach the display on their own schedule, so either may
 * finish first. onPrepared starts playback and only then enables the button; the completion and
 * error callbacks update the button or show a toast, and onDestroy stops and releases the player.
 */
package com.dalvitra.iyiqi.cc.play.demo.play;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.player.DwMediaPlayer;
import com.dalvitra.iyiqi.R;

/**
 * Plays the CC video named by the extra "videoId" on a surface, under the extra "title".
 */
public class MediaPlayActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private DwMediaPlayer player;
    private ImageView ivPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_play);
        ((TextView) findViewById(R.id.tv_video_title)).setText(getIntent().getStringExtra("title"));
        ivPlay = (ImageView) findViewById(R.id.iv_video_play);
        ((SurfaceView) findViewById(R.id.sv_video)).getHolder().addCallback(this);

        player = new DwMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        // The video id comes from the intent; the other two values are read from string resources
        // and passed along with this activity as the context.
        player.setVideoInfo(getIntent().getStringExtra("videoId"), getString(R.string.cc_user_id),
                getString(R.string.cc_api_key), this);
        player.prepareAsync();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the display so the player stops drawing onto a surface that is going away.
        player.setDisplay(null);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.start();
        ivPlay.setImageResource(R.drawable.media_pause);
        // The click listener is set only here, so taps made before preparation finishes do
        // nothing.
        ivPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (player.isPlaying()) {
            player.pause();
            ivPlay.setImageResource(R.drawable.media_play);
        } else {
            player.start();
            ivPlay.setImageResource(R.drawable.media_pause);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ivPlay.setImageResource(R.drawable.media_play);
        Toast.makeText(this, R.string.video_play_end, Toast.LENGTH_SHORT).show();
    }

    // also called from the player's prepare thread
    @Override
    public boolean onError(MediaPlayer mp, final int what, int extra) {
        // Toasts must be shown from the main thread, so the message is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MediaPlayActivity.this, getString(R.string.video_play_error) + " (" + what + ")",
                        Toast.LENGTH_SHORT).show();
            }
        });
        // Returning true tells the player the error was handled, which under MediaPlayer's
        // contract keeps onCompletion from also running.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player before releasing it; the player cannot be used after release.
        player.stop();
        player.release();
    }
}
