/*
 * Binds the iv_text view to WelcomeActivity.imageView, and clears that field again on unbind.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the layout lacks iv_text, and the description names the field in
    // that error.
    View view = finder.findRequiredView(source, R.id.iv_text, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_text, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
