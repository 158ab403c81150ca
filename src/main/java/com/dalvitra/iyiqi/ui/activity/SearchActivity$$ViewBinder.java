/*
 * Looks up the four search-screen views by resource id in the given source, casts each to its
 * field's type and stores it on the target activity. unbind nulls the same four fields, so the
 * activity stops holding the views.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class SearchActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is used for every id, so a layout that lacks any one of them fails the
        // whole bind rather than leaving that field null. The quoted string names the field in the
        // failure message.
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear'");
        target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
        view = finder.findRequiredView(source, R.id.editTextsearch, "field 'editTextsearch'");
        target.editTextsearch = finder.castView(view, R.id.editTextsearch, "field 'editTextsearch'");
        view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
        target.rvSearch = finder.castView(view, R.id.rv_search, "field 'rvSearch'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are cleared, and they are cleared in the same order.
        target.ivClear = null;
        target.editTextsearch = null;
        target.rvSearch = null;
        target.tvCancel = null;
    }
}
