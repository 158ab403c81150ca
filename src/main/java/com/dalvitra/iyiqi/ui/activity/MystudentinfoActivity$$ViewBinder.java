/*
 * Binds five views from source onto the target: the declaration text, the works row, and the
 * phone, QQ and weixin text views. Each view is looked up by id and cast to its field's type. A
 * missing id makes findRequiredView fail and name the field, so the layout must hold all five.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class MystudentinfoActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.MystudentinfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_declaration, "field 'editDeclaration'");
    target.editDeclaration = finder.castView(view, R.id.edit_declaration, "field 'editDeclaration'");
    view = finder.findRequiredView(source, R.id.rl_works, "field 'rlWorks'");
    target.rlWorks = finder.castView(view, R.id.rl_works, "field 'rlWorks'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_qq, "field 'etQq'");
    target.etQq = finder.castView(view, R.id.et_qq, "field 'etQq'");
    view = finder.findRequiredView(source, R.id.et_weixin, "field 'etWeixin'");
    target.etWeixin = finder.castView(view, R.id.et_weixin, "field 'etWeixin'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls every bound view. After this, showDeal or showAdvert would fail if a late
    // response arrived, so the target must stop using these fields.
    target.editDeclaration = null;
    target.rlWorks = null;
    target.etPhone = null;
    target.etQq = null;
    target.etWeixin = null;
  }
}
