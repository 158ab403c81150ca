/*
 * Stops the refresh spinner, resets the article scraps page to 1 and reloads that list. It does
 * nothing while articlescrapRefresh is null, and it never touches the artwork or group lists,
 * whichever tab is showing.
 */
package com.dalvitra.iyiqi.ui.activity;

class CollectionRefreshTask implements Runnable{
    final CollectionRefreshListener collectionRefreshListener;

    CollectionRefreshTask(CollectionRefreshListener collectionRefreshListener) {
        this.collectionRefreshListener = collectionRefreshListener;
    }

    @Override
    public void run() {
        if (collectionRefreshListener.activity.articlescrapRefresh != null) {
            collectionRefreshListener.activity.articlescrapRefresh.setRefreshing(false);
            collectionRefreshListener.activity.articlescrapPage = 1;
            collectionRefreshListener.activity.loadArticlescraps();
        }
    }
}
