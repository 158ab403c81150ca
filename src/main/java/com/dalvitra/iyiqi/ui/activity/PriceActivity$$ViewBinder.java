/*
 * Connects PriceActivity's single text field to the layout view with id tv_sendcontent on bind,
 * failing if that view is absent, and drops the reference on unbind.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class PriceActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.PriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only names the field in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.tv_sendcontent, "field 'tvSendcontent'");
    target.tvSendcontent = finder.castView(view, R.id.tv_sendcontent, "field 'tvSendcontent'");
  }

  @Override
  public void unbind(T target) {
    target.tvSendcontent = null;
  }
}
