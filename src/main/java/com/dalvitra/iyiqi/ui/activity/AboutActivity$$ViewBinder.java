/*
 * Binds the about screen's myWeb WebView from the view source into the target activity through the
 * ButterKnife finder, and clears that field again on unbind.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myWeb, "field 'myWeb'");
        target.myWeb = finder.castView(view, R.id.myWeb, "field 'myWeb'");
    }

    @Override
    public void unbind(T target) {
        target.myWeb = null;
    }
}
