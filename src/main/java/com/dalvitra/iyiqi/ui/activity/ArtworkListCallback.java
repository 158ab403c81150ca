/*
 * Handles each page of collected artworks for CollectionActivity. When artworkPage is 1, the
 * result replaces artworkList and an adapter is built with layout pageLayoutIds[1]. That adapter
 * is attached together with the shared scroll listener. On later pages, rows are appended to the
 * list and the adapter is notified.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Artworkcoll;

import java.util.List;

final class ArtworkListCallback implements ResultCallback<List<Artworkcoll>> {

    final CollectionActivity activity;

    ArtworkListCallback(CollectionActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResult(List<Artworkcoll> data) {

        if (activity.artworkPage == 1) {

            activity.artworkList = data;

            activity.initArtworkAdapter(activity.pageLayoutIds[1], activity.artworkList);
            activity.artworkRecycler.setAdapter(activity.artworkAdapter);
            activity.artworkRecycler.addOnScrollListener(activity.scrollListener);

        } else {

            // This branch needs artworkList to have been set by an earlier page-1 result.
            activity.artworkList.addAll(data);
            activity.artworkAdapter.notifyDataSetChanged();
        }
    }
}
