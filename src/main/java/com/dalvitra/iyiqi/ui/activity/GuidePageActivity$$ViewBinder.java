/*
 * Binds the three guide-page views to the activity's fields and clears them again. bind fetches
 * each view by resource ID from the source through ButterKnife's required lookup and casts it to
 * the field's type; unbind nulls the same three fields.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.ui.view.CircleIndicator;

public class GuidePageActivity$$ViewBinder<T extends GuidePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is located first and then cast, so a layout without one of these IDs fails during
    // bind rather than later.
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
    view = finder.findRequiredView(source, R.id.btn_welcome_guide, "field 'btnWelcomeGuide'");
    target.btnWelcomeGuide = finder.castView(view, R.id.btn_welcome_guide, "field 'btnWelcomeGuide'");
    view = finder.findRequiredView(source, R.id.circleIndicator, "field 'circleIndicator'");
    target.circleIndicator = finder.castView(view, R.id.circleIndicator, "field 'circleIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.myviewpager = null;
    target.btnWelcomeGuide = null;
    target.circleIndicator = null;
  }
}
