/*
 * Connects CaseShowActivity's five view fields to their views by id and clears them again. bind
 * finds each required view, casts it to the field's type and assigns it. unbind nulls the same
 * five fields, so the two lists must stay in step.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class CaseShowActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.CaseShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_cases, "field 'rvCases'");
    target.rvCases = finder.castView(view, R.id.rv_cases, "field 'rvCases'");
    view = finder.findRequiredView(source, R.id.v_masking, "field 'vMasking'");
    target.vMasking = finder.castView(view, R.id.v_masking, "field 'vMasking'");
    // Unlike the other ids, swipeLayout is camel case, and it must match the layout id exactly.
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.rl_layout, "field 'rlLayout'");
    view = finder.findRequiredView(source, R.id.rl_sort, "field 'rlSort'");
    target.rlSort = finder.castView(view, R.id.rl_sort, "field 'rlSort'");
  }

  @Override public void unbind(T target) {
    target.rvCases = null;
    target.vMasking = null;
    target.swipeLayout = null;
    target.rlLayout = null;
    target.rlSort = null;
  }
}
