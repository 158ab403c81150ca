/*
 * Attaches the list screen's three view fields. bind finds each id in the source as a required
 * view and casts it into the matching field on the target. unbind sets all three fields back to
 * null, so the activity no longer holds those views.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class NearbyListActivity$$ViewBinder<T extends NearbyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandtab_view, "field 'expandtabView'");
    target.expandtabView = finder.castView(view, R.id.expandtab_view, "field 'expandtabView'");
    view = finder.findRequiredView(source, R.id.rv_nearbulist, "field 'rvNearbulist'");
    target.rvNearbulist = finder.castView(view, R.id.rv_nearbulist, "field 'rvNearbulist'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  @Override public void unbind(T target) {
    target.expandtabView = null;
    target.rvNearbulist = null;
    target.swipeLayout = null;
  }
}
