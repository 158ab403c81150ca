/*
 * Static helpers that act on a RecyclerView only when its adapter is a
 * HeaderAndFooterRecyclerViewAdapter; with a null or any other adapter the add and remove calls do
 * nothing and the position helpers return the holder's raw position. The add methods keep at most
 * one header and one footer, because they add only while the matching count is zero. The remove
 * methods fetch the single current header or footer view and hand it back to the adapter's
 * removeView. The position helpers subtract the header count, so positions line up with the
 * wrapped items.
 */
package com.dalvitra.iyiqi.ui.view.recyclerutils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 头部底部View
 */
public class HeaderFooterUtils {

    /**
     * Adds v only when no header is present; while a header exists the call silently drops v
     * instead of replacing the old one, so call removeHeaderView first to swap headers.
     */
    public static void addHeaderView(RecyclerView recyclerView, View v) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (headerAndFooterAdapter.getHeaderCount() == 0) {
                headerAndFooterAdapter.addHeaderView(v);

            }

        }
    }


    /**
     * Same rule as addHeaderView: a second footer is ignored while one is attached.
     */
    public static void addFooterView(RecyclerView recyclerView, View v) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (headerAndFooterAdapter.getFooterCount() == 0) {
                headerAndFooterAdapter.addFooterView(v);
            }

        }
    }

    /**
     * Removes whatever view getFooterView returns; with no footer attached nothing is touched.
     */
    public static void removeFooterView(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (headerAndFooterAdapter.getFooterCount() > 0) {
                View footerView = headerAndFooterAdapter.getFooterView();
                headerAndFooterAdapter.removeView(footerView);
            }

        }
    }


    public static void removeHeaderView(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (headerAndFooterAdapter.getHeaderCount() > 0) {
                View headerView = headerAndFooterAdapter.getHeaderView();
                headerAndFooterAdapter.removeView(headerView);
            }

        }
    }

    /**
     * Uses the layout position, which can differ from the adapter position while adapter changes
     * are still waiting for a layout pass. Example: one header and layout position 3 give item
     * index 2.
     */
    public static int getRealFirstPosition(RecyclerView recyclerView,RecyclerView.ViewHolder state) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            int headerCount = headerAndFooterAdapter.getHeaderCount();
            if (headerCount > 0) {
                return state.getLayoutPosition() - headerCount;
            }
        }
        return state.getLayoutPosition();
    }

    /**
     * Same mapping as getRealFirstPosition but based on getAdapterPosition. Example: two headers
     * and adapter position 5 give 3. If the adapter position is RecyclerView.NO_POSITION (-1), the
     * header count is still subtracted.
     */
    public static int getRealLastPosition(RecyclerView recyclerView,RecyclerView.ViewHolder state) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            int headerCount = headerAndFooterAdapter.getHeaderCount();
            if (headerCount > 0) {
                return state.getAdapterPosition() - headerCount;
            }
        }
        return state.getAdapterPosition();
    }
}
