/*
 * Binds the refresh layout and the list of the custom service screen into the activity's fields,
 * and nulls both in unbind.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class CustomServiceListActivity$$ViewBinder<T extends CustomServiceListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required; a missing id or wrong type fails bind and names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.rv_custom, "field 'rvCustom'");
    target.rvCustom = finder.castView(view, R.id.rv_custom, "field 'rvCustom'");
  }

  @Override public void unbind(T target) {
    target.swipeLayout = null;
    target.rvCustom = null;
  }
}
