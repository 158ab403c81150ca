/*
 * Attaches the records screen's list and refresh layout: bind finds rv_apply and swipeLayout as
 * required views and casts them into rvApply and swipeLayout, and unbind sets both back to null.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class PayRecordsActivity$$ViewBinder<T extends PayRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_apply, "field 'rvApply'");
    target.rvApply = finder.castView(view, R.id.rv_apply, "field 'rvApply'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  @Override public void unbind(T target) {
    target.rvApply = null;
    target.swipeLayout = null;
  }
}
