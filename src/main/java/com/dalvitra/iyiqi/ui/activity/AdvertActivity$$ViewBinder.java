/*
 * Binds the advert list's RecyclerView and its SwipeRefreshLayout from the source into the target
 * activity, failing if either id is missing, and nulls both fields on unbind.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class AdvertActivity$$ViewBinder<T extends AdvertActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_apply, "field 'rvApply'");
    target.rvApply = finder.castView(view, R.id.rv_apply, "field 'rvApply'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Unbind only clears these references; the listeners and adapter set on the views are not
    // touched here.
    target.rvApply = null;
    target.swipeLayout = null;
  }
}
