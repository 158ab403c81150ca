/*
 * Receives one page of collected articles for CollectionActivity. When articlescrapPage is 1, the
 * result becomes the list and the article adapter is built and attached with the shared scroll
 * listener. On later pages, rows are appended to the existing list and the adapter is refreshed.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.ArticlescrapCollection;

import java.util.List;

final class ArticleListCallback implements ResultCallback<List<ArticlescrapCollection>> {

    final CollectionActivity activity;

    ArticleListCallback(CollectionActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResult(List<ArticlescrapCollection> data) {

        if (activity.articlescrapPage == 1) {

            activity.articlescrapList = data;

            // Index 0 of pageLayoutIds is the article row layout; the artwork and group tabs use
            // indices 1 and 2.
            activity.initArticlescrapAdapter(activity.pageLayoutIds[0], activity.articlescrapList);
            activity.articlescrapRecycler.setAdapter(activity.articlescrapAdapter);
            activity.articlescrapRecycler.addOnScrollListener(activity.scrollListener);

        } else {

            // This branch needs articlescrapList to have been set by an earlier page-1 result.
            activity.articlescrapList.addAll(data);
            activity.articlescrapAdapter.notifyDataSetChanged();
        }
    }
}
