/*
 * Loads the next page for whichever collection tab is showing. currentTab 0 selects the article
 * scraps, 1 the artworks, and any other value the groups. Each tab has its own list, page counter
 * and recycler. A tab loads only when its footer is not already Loading and its list is at least
 * 13 times its page count. It then shows the Loading footer, increments that tab's page counter
 * and calls the matching load method, which reads the new page.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

/**
 * Description: 加载更多
 */

class CollectionLoadMoreListener extends EndlessRecyclerOnScrollListener {
    final CollectionActivity activity;

    CollectionLoadMoreListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View currentView) {
        super.onLoadNextPage(currentView);
        // currentTab is set by CollectionPageChangeListener, so this branch follows the visible
        // page.
        if (activity.currentTab == 0) {
            // Each recycler's footer serves as that tab's busy flag.
            LoadingFooter.State state = RecyclerLoadingUtils.getFooterState(activity.articlescrapRecycler);
            if (state == LoadingFooter.State.Loading) {
                Log.d("@sampledev", "the state is Loading, just wait..");
                return;
            }

            // 13 counts as a full page. The list size is cumulative, so paging goes on only while
            // every loaded page was full: 13 items after page 1, 26 after page 2.
            if (activity.articlescrapList != null && activity.articlescrapList.size() >= 13 * activity.articlescrapPage) {
                RecyclerLoadingUtils.showFooterState(activity, activity.articlescrapRecycler, 13,
                        LoadingFooter.State.Loading, null);

                // The page counter is advanced before loading, so loadArticlescraps requests the
                // next page.
                activity.articlescrapPage++;

                Log.d("pages", activity.articlescrapPage + "");
                activity.loadArticlescraps();
            }
        } else if (activity.currentTab == 1) {
            LoadingFooter.State state1 = RecyclerLoadingUtils.getFooterState(activity.artworkRecycler);
            if (state1 == LoadingFooter.State.Loading) {
                Log.d("@sampledev", "the state is Loading, just wait..");
                return;
            }


            // Example: artworkPage 2 with 20 items gives 20 < 26, so nothing more is requested,
            // because the second page came back short.
            if (activity.artworkList != null && activity.artworkList.size() >= 13 * activity.artworkPage) {
                RecyclerLoadingUtils.showFooterState(activity, activity.artworkRecycler, 13,
                        LoadingFooter.State.Loading, null);

                activity.artworkPage++;

                Log.d("pages", activity.artworkPage + "");
                activity.loadArtworks();
            }

        } else {
            // Any tab index other than 0 or 1 falls through to the groups list.
            LoadingFooter.State state2 = RecyclerLoadingUtils.getFooterState(activity.groupRecycler);
            if (state2 == LoadingFooter.State.Loading) {
                Log.d("@sampledev", "the state is Loading, just wait..");
                return;
            }


            if (activity.groupList != null && activity.groupList.size() >= 13 * activity.groupPage) {
                RecyclerLoadingUtils.showFooterState(activity, activity.groupRecycler, 13,
                        LoadingFooter.State.Loading, null);

                activity.groupPage++;

                Log.d("pages", activity.groupPage + "");
                // If the page holds no data, the counter has still advanced, so the size check
                // above keeps further requests from firing.
                activity.loadGroups();
            }
        }
    }
}
