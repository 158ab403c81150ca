/*
 * Binds the eight views RegisterActivity uses: country labels, the arrow, the country-code label,
 * the next button, the agreement link, its row, the country row and the phone input. Each view is
 * looked up by id in source and cast to its field's type. unbind nulls them all again.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.ui.view.EditTextDelet;

public class RegisterActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so a layout missing any of these eight ids makes bind
    // fail with a message naming the quoted field.
    view = finder.findRequiredView(source, R.id.tv_conutry, "field 'tvConutry'");
    target.tvConutry = finder.castView(view, R.id.tv_conutry, "field 'tvConutry'");
    view = finder.findRequiredView(source, R.id.tv_jiantou, "field 'tvJiantou'");
    target.tvJiantou = finder.castView(view, R.id.tv_jiantou, "field 'tvJiantou'");
    view = finder.findRequiredView(source, R.id.tv_conutry_num, "field 'tvConutryNum'");
    target.tvConutryNum = finder.castView(view, R.id.tv_conutry_num, "field 'tvConutryNum'");
    view = finder.findRequiredView(source, R.id.bt_regist_next, "field 'btRegistNext'");
    target.btRegistNext = finder.castView(view, R.id.bt_regist_next, "field 'btRegistNext'");
    view = finder.findRequiredView(source, R.id.tv_regist_yqxy, "field 'tvRegistYqxy'");
    target.tvRegistYqxy = finder.castView(view, R.id.tv_regist_yqxy, "field 'tvRegistYqxy'");
    view = finder.findRequiredView(source, R.id.ll_xy, "field 'llXy'");
    target.llXy = finder.castView(view, R.id.ll_xy, "field 'llXy'");
    view = finder.findRequiredView(source, R.id.rl_country, "field 'rlCountry'");
    target.rlCountry = finder.castView(view, R.id.rl_country, "field 'rlCountry'");
    // The view at et_phone_num must be of the EditTextDelet type declared on the field; a view of
    // another class makes castView fail.
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
  }

  @Override
  public void unbind(T target) {
    // unbind must clear the same eight fields that bind sets, so a field added to bind needs a
    // matching line here.
    target.tvConutry = null;
    target.tvJiantou = null;
    target.tvConutryNum = null;
    target.btRegistNext = null;
    target.tvRegistYqxy = null;
    target.llXy = null;
    target.rlCountry = null;
    target.etPhoneNum = null;
  }
}
