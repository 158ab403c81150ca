/*
 * Shows search results by building a new adapter over the returned list and attaching a click
 * listener that shares the same list. The adapter is then set on the search RecyclerView.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.ArtSearch;

import java.util.List;

class SearchResultCallback implements ResultCallback<List<ArtSearch>> {
    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final List<ArtSearch> artSearches) {
        this.activity.adapter = new SearchResultAdapter(this, this.activity.context, R.layout.item_artsearch, artSearches);
        // The adapter and listener share one list, so a clicked position indexes the row that is
        // shown.
        this.activity.adapter.setOnItemClickListener(new SearchItemClickListener(this, artSearches));
        this.activity.rvSearch.setAdapter(this.activity.adapter);
    }
}
