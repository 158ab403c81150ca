/*
 * Binds the view with id bottom_navigation to MainActivity's bottomNavigation field in bind,
 * failing if the view is absent, and clears that field to null in unbind.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dalvitra.iyiqi.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigation'");
    target.bottomNavigation = finder.castView(view, R.id.bottom_navigation, "field 'bottomNavigation'");
  }

  @Override public void unbind(T target) {
    target.bottomNavigation = null;
  }
}
