/*
 * Binds ten view fields of the certification status activity from its layout and later clears
 * them. bind finds each id with findRequiredView, which fails with the given field description
 * when the id is absent, then casts the view for the ImageView and TextView fields and assigns it
 * as is for the plain View line fields. unbind nulls exactly the same ten fields, so the activity
 * no longer holds references to the views.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class CertificationStatusActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.CertificationStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    // castView converts the found view to the declared field type; the line fields below skip it
    // because they are plain View.
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = view;
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv_3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'");
    target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
    view = finder.findRequiredView(source, R.id.tv_renzhengzhong, "field 'tvRenzhengzhong'");
    target.tvRenzhengzhong = finder.castView(view, R.id.tv_renzhengzhong, "field 'tvRenzhengzhong'");
    view = finder.findRequiredView(source, R.id.tv_tongguo, "field 'tvTongguo'");
    target.tvTongguo = finder.castView(view, R.id.tv_tongguo, "field 'tvTongguo'");
  }

  /**
   * Must clear every field that bind sets; a field added to bind and left out here keeps its view
   * reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.iv1 = null;
    target.line1 = null;
    target.line2 = null;
    target.iv2 = null;
    target.line3 = null;
    target.line4 = null;
    target.iv3 = null;
    target.tvSuccess = null;
    target.tvRenzhengzhong = null;
    target.tvTongguo = null;
  }
}
