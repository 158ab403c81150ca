/*
 * Handles taps on CollectionActivity's article list by opening ContentDetailsActivity with the
 * tapped article's id under the extra key "id". Long presses are left unconsumed.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalvitra.iyiqi.base.adapter.recyclerview.ItemClickListener;
import com.dalvitra.iyiqi.entity.ArticlescrapCollection;

import java.util.List;

final class ArticleItemClickListener implements ItemClickListener {

    final CollectionActivity activity;
    /**
     * Taps are resolved with items.get(position), so this raw list must hold
     * ArticlescrapCollection objects in the same order as the rows on screen.
     */
    final List items;

    ArticleItemClickListener(CollectionActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {

        Intent intent = new Intent(activity, ContentDetailsActivity.class);
        intent.putExtra("id", ((ArticlescrapCollection) items.get(position)).getId());
        activity.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        // Returning false tells the caller that the long press was not handled.
        return false;
    }
}
