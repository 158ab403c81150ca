/*
 * Looks up the five form views of the apprentice screen by resource id and stores each in the
 * matching field of the target activity, and unbind clears the same fields again. Every lookup is
 * required, so a layout that lacks one of these ids makes bind fail.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class ApprenticeActivity$$ViewBinder<T extends ApprenticeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast to its field's type; the quoted description names the field
   * in the failure if the id is absent or the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_declaration, "field 'editDeclaration'");
    target.editDeclaration = finder.castView(view, R.id.edit_declaration, "field 'editDeclaration'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_qq, "field 'etQq'");
    target.etQq = finder.castView(view, R.id.et_qq, "field 'etQq'");
    view = finder.findRequiredView(source, R.id.et_weixin, "field 'etWeixin'");
    target.etWeixin = finder.castView(view, R.id.et_weixin, "field 'etWeixin'");
    view = finder.findRequiredView(source, R.id.tv_declaration, "field 'tvDeclaration'");
    target.tvDeclaration = finder.castView(view, R.id.tv_declaration, "field 'tvDeclaration'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.editDeclaration = null;
    target.etPhone = null;
    target.etQq = null;
    target.etWeixin = null;
    target.tvDeclaration = null;
  }
}
