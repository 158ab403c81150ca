/*
 * Copies a loaded Artinfo into ContentDetailsActivity's state: its type, audio URL, collection
 * state and title. It then fills the view count, renders the details through showArtinfo and
 * reveals the main content.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Artinfo;

final class ArtinfoCallback implements ResultCallback<Artinfo> {

    final ContentDetailsActivity activity;

    ArtinfoCallback(ContentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Artinfo data) {

        activity.type = data.getType();

        if (activity.type.equals("1")) {//type=1为音频。

            activity.musicUrl = data.getMusic();

            // For audio, a null or empty URL hides the play button, so PlayToggleClickListener's
            // audio branch is never reached without a URL.
            if (activity.musicUrl == null || activity.musicUrl.isEmpty()) {
                activity.fab.setVisibility(View.GONE);
            }
        }

        activity.artinfo = data;

        activity.collectionState = data.getIscoll();

        activity.title = data.getTitle();

        activity.collapsingToolbar.setTitle(" ");

        activity.tvEye.setText(data.getEye());

        activity.showArtinfo(data);

        // The content is revealed only after every field above has been filled.
        activity.mainContent.setVisibility(View.VISIBLE);
    }
}
