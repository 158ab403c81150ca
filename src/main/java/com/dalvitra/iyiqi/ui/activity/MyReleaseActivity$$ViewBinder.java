/*
 * Binds rl_works and rl_recruit from source onto the target's fields, casting each to its field
 * type. A missing id makes findRequiredView fail and name the field.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class MyReleaseActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.MyReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_works, "field 'rlWorks'");
    target.rlWorks = finder.castView(view, R.id.rl_works, "field 'rlWorks'");
    view = finder.findRequiredView(source, R.id.rl_recruit, "field 'rlRecruit'");
    target.rlRecruit = finder.castView(view, R.id.rl_recruit, "field 'rlRecruit'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both rows on unbind means the target must not reach them afterwards.
    target.rlWorks = null;
    target.rlRecruit = null;
  }
}
