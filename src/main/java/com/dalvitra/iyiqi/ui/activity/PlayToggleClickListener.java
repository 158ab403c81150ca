/*
 * Handles the play button on ContentDetailsActivity. For type "2", it starts MediaPlayActivity
 * with the activity's videoId and title. For any other type, it treats a single AudioPlayer stored
 * on the activity as a toggle: the first tap creates it and plays, and later taps alternate
 * between pause and resume. The playing flag and the fab icon are kept in step with the player on
 * every tap.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.support.v4.util.Pair;
import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.cc.play.demo.play.MediaPlayActivity;
import com.dalvitra.iyiqi.utils.AudioPlayer;

final class PlayToggleClickListener implements View.OnClickListener {

    final ContentDetailsActivity activity;

    PlayToggleClickListener(ContentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.type.equals("2")) {//视频。

            Pair<String, Integer> tag = new Pair<>(activity.videoId, R.drawable.play);

            Intent intent = new Intent(activity, MediaPlayActivity.class);
            // Only the first element of the pair, the video id, goes into the intent.
            intent.putExtra("videoId", tag.first);
            intent.putExtra("title", activity.title);
            activity.startActivity(intent);

        } else {//音频。

            // A null player means nothing has played yet; it is created once here and reused by
            // every later tap.
            if (activity.audioPlayer == null) {

                activity.fab.setImageResource(R.drawable.media_pause);
                activity.audioPlayer = new AudioPlayer();
                activity.audioPlayer.playUrl(activity.musicUrl);
                activity.playing = true;

                Log.d("music", activity.musicUrl);

            } else if (activity.audioPlayer != null && activity.playing) {

                // When the player is playing, it is paused and the icon switches to play.
                activity.audioPlayer.pause();
                activity.playing = false;
                activity.fab.setImageResource(R.drawable.media_play);

            } else {

                // When the player is paused, it resumes through play() instead of loading musicUrl
                // again.
                activity.audioPlayer.play();
                activity.playing = true;
                activity.fab.setImageResource(R.drawable.media_pause);
            }
        }
    }
}
