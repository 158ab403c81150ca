/*
 * Finds the six password-screen views by id (two password fields, three text views and the next
 * button), casts each and assigns it to the target's field. unbind sets all six back to null.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class SetPassword$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.SetPassword> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids makes bind fail instead of
    // leaving a null field. The quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.et_password_mima, "field 'etPasswordMima'");
    target.etPasswordMima = finder.castView(view, R.id.et_password_mima, "field 'etPasswordMima'");
    view = finder.findRequiredView(source, R.id.tv_linear1, "field 'tvLinear1'");
    target.tvLinear1 = finder.castView(view, R.id.tv_linear1, "field 'tvLinear1'");
    view = finder.findRequiredView(source, R.id.tv_linear2, "field 'tvLinear2'");
    target.tvLinear2 = finder.castView(view, R.id.tv_linear2, "field 'tvLinear2'");
    view = finder.findRequiredView(source, R.id.tv_linear3, "field 'tvLinear3'");
    target.tvLinear3 = finder.castView(view, R.id.tv_linear3, "field 'tvLinear3'");
    view = finder.findRequiredView(source, R.id.et_password_mima_yanzheng, "field 'etPasswordMimaYanzheng'");
    target.etPasswordMimaYanzheng = finder.castView(view, R.id.et_password_mima_yanzheng, "field 'etPasswordMimaYanzheng'");
    view = finder.findRequiredView(source, R.id.bt_password_next, "field 'btPasswordNext'");
    target.btPasswordNext = finder.castView(view, R.id.bt_password_next, "field 'btPasswordNext'");
  }

  @Override
  public void unbind(T target) {
    // This clears exactly the six fields that bind set, releasing the view references held by the
    // activity.
    target.etPasswordMima = null;
    target.tvLinear1 = null;
    target.tvLinear2 = null;
    target.tvLinear3 = null;
    target.etPasswordMimaYanzheng = null;
    target.btPasswordNext = null;
  }
}
