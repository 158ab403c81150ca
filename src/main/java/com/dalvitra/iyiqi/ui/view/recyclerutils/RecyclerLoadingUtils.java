/*
 * Drives a LoadingFooter at the bottom of a HeaderAndFooterRecyclerViewAdapter. showFooterState
 * reuses the attached footer or creates one, sets its state and scrolls to the last position.
 * getFooterState and setFooterState only read or change a footer that is already attached. Every
 * cast assumes that an attached footer is a LoadingFooter, so any other footer view makes these
 * methods throw ClassCastException.
 */
package com.dalvitra.iyiqi.ui.view.recyclerutils;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 底部刷新
 */

public class RecyclerLoadingUtils {

    public static void showFooterState(Activity activity, RecyclerView recyclerView, int size, LoadingFooter.State status, View.OnClickListener onClickListener) {

        // A finishing activity is rejected up front because the activity is used as the Context of
        // a newly built LoadingFooter.
        if (null == activity || activity.isFinishing()) {
            return;
        }

        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            // Counts only the wrapped adapter's items, without header or footer, so the threshold
            // below compares real data rows.
            int footersize = headerAndFooterAdapter.getWrappedAdapter().getItemCount();

            // The footer is touched only when there are at least size data items. Example: size 10
            // with 6 items returns without creating or updating any footer.
            if (footersize >= size) {

                if (headerAndFooterAdapter.getFooterCount() > 0) {
                    LoadingFooter footerView = (LoadingFooter) headerAndFooterAdapter.getFooterView();

                    footerView.setState(status);

                    if (status == LoadingFooter.State.NetWorkError) {
                        // Only NetWorkError installs the listener; a reused footer keeps whatever
                        // listener an earlier call gave it for the other states.
                        footerView.setOnClickListener(onClickListener);
                    }

                    // Scrolls to the outer adapter's last position so the footer state becomes
                    // visible.
                    recyclerView.scrollToPosition(headerAndFooterAdapter.getItemCount() - 1);

                } else {
                    LoadingFooter footerView = new LoadingFooter(activity);
                    footerView.setState(status);
                    if (status == LoadingFooter.State.NetWorkError) {
                        footerView.setOnClickListener(onClickListener);
                    }
                    // The footer gets its state and listener before it is attached, so it is never
                    // added in a default state.
                    headerAndFooterAdapter.addFooterView(footerView);

                    recyclerView.scrollToPosition(headerAndFooterAdapter.getItemCount() - 1);
                }
            }

        }
    }

    /**
     * Returns null for a null RecyclerView, but Normal when the adapter is missing, of another
     * type, or has no footer. Callers can therefore tell "no view" apart from "no footer".
     */
    public static LoadingFooter.State getFooterState(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (headerAndFooterAdapter.getFooterCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) headerAndFooterAdapter.getFooterView();
                return footerView.getState();
            }

        }

        return LoadingFooter.State.Normal;

    }


    /**
     * 设置footer的状态
     */
    public static void setFooterState(RecyclerView recyclerView, LoadingFooter.State status) {
        // Unlike showFooterState, this never creates a footer: with no footer attached the call
        // has no effect.
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (headerAndFooterAdapter.getFooterCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) headerAndFooterAdapter.getFooterView();
                footerView.setState(status);
            }
        }
    }




}
