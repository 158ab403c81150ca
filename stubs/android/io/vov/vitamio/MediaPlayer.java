package io.vov.vitamio;

import android.content.Context;

/**
 * Stand-in for Vitamio's MediaPlayer (io.vov.vitamio): a player with no renderer. It keeps its
 * playback position and declares the listener interfaces; nothing is decoded or shown.
 */
public class MediaPlayer {

    private long position;

    public MediaPlayer(Context context) {
    }

    public long getCurrentPosition() {
        return position;
    }

    /**
     * Takes effect at once and fires no OnSeekCompleteListener, whereas Vitamio seeks
     * asynchronously and reports completion through that listener.
     */
    public void seekTo(long msec) {
        position = msec;
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }
}
