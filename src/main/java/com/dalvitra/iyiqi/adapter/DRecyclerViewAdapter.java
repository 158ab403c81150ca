/*
 * Wraps a DBaseRecyclerViewAdapter in the header/footer adapter and adds a method that redraws
 * every row.
 */
package com.dalvitra.iyiqi.adapter;

import com.dalvitra.iyiqi.ui.view.recyclerutils.HeaderAndFooterRecyclerViewAdapter;

/**
 * Header/footer wrapper for a DBaseRecyclerViewAdapter. Its constructor's flag has no effect.
 */
public class DRecyclerViewAdapter extends HeaderAndFooterRecyclerViewAdapter {

    public DRecyclerViewAdapter(DBaseRecyclerViewAdapter adapter, boolean option) {
        super(adapter);
    }

    /**
     * Shows the data list again after it changed.
     */
    public void refreshItems() {
        // Notifies on the wrapper, so header, footer and data rows are all rebound.
        notifyDataSetChanged();
    }
}
