/*
 * Binds the tab strip and view pager of the collection activity by id, casting each to its field
 * type, and nulls both fields on unbind.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class CollectionActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.CollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'vpView'");
    target.vpView = finder.castView(view, R.id.vp_view, "field 'vpView'");
  }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.vpView = null;
  }
}
