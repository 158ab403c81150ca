package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

/**
 * Binds rv_apply and swipeLayout to the activity. findRequiredView fails if either id is absent,
 * and unbind releases both views.
 */
public class MyApplyActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.MyApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_apply, "field 'rvApply'");
    target.rvApply = finder.castView(view, R.id.rv_apply, "field 'rvApply'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rvApply = null;
    target.swipeLayout = null;
  }
}
