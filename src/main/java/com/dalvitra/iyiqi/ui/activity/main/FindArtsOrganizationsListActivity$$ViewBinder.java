/*
 * Binds the organization list screen's swipe layout and recycler view from the source by id, and
 * clears both fields on unbind.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class FindArtsOrganizationsListActivity$$ViewBinder<T extends FindArtsOrganizationsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name goes into the failure raised when the id is absent from the
        // inflated views.
        target.swipeLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
        target.rvCustom = finder.castView((View) finder.findRequiredView(source, R.id.rv_custom, "field 'rvCustom'"), R.id.rv_custom, "field 'rvCustom'");
    }

    @Override
    public void unbind(T target) {
        target.swipeLayout = null;
        target.rvCustom = null;
    }
}
