/*
 * Binds the needs list screen's single image view by id, failing with the quoted field name if it
 * is absent, and clears it on unbind.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class PublishingNeedsListActivity$$ViewBinder<T extends PublishingNeedsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivText = finder.castView((View) finder.findRequiredView(source, R.id.iv_text, "field 'ivText'"), R.id.iv_text, "field 'ivText'");
    }

    @Override
    public void unbind(T target) {
        target.ivText = null;
    }
}
