/*
 * Binds the login screen's thirteen views to fields of LoginActivity, and releases them again.
 * bind finds each view in source by its resource id with findRequiredView, casts it with castView
 * to the field's declared type, and assigns it, so each id fills exactly one field. unbind sets
 * the same thirteen fields back to null. bind must run after the layout has been inflated into
 * source, and the fields hold views only between bind and unbind.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.ui.view.EditTextDelet;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description that names the field, and ButterKnife puts it in the error it
   * throws when a required view is missing. One absent id in the layout therefore stops the whole
   * binding. The shared view variable only carries each lookup to its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_conutry, "field 'tvConutry'");
    target.tvConutry = finder.castView(view, R.id.tv_conutry, "field 'tvConutry'");
    view = finder.findRequiredView(source, R.id.tv_jiantou, "field 'tvJiantou'");
    target.tvJiantou = finder.castView(view, R.id.tv_jiantou, "field 'tvJiantou'");
    view = finder.findRequiredView(source, R.id.tv_conutry_num, "field 'tvConutryNum'");
    target.tvConutryNum = finder.castView(view, R.id.tv_conutry_num, "field 'tvConutryNum'");
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'llMsg'");
    target.llMsg = finder.castView(view, R.id.ll_msg, "field 'llMsg'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
    view = finder.findRequiredView(source, R.id.tv_quick_login, "field 'tvQuickLogin'");
    target.tvQuickLogin = finder.castView(view, R.id.tv_quick_login, "field 'tvQuickLogin'");
    view = finder.findRequiredView(source, R.id.iv_quick_login_weixin, "field 'ivQuickLoginWeixin'");
    target.ivQuickLoginWeixin = finder.castView(view, R.id.iv_quick_login_weixin, "field 'ivQuickLoginWeixin'");
    view = finder.findRequiredView(source, R.id.iv_quick_login_qq, "field 'ivQuickLoginQq'");
    target.ivQuickLoginQq = finder.castView(view, R.id.iv_quick_login_qq, "field 'ivQuickLoginQq'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    view = finder.findRequiredView(source, R.id.rl_country, "field 'rlCountry'");
    target.rlCountry = finder.castView(view, R.id.rl_country, "field 'rlCountry'");
    view = finder.findRequiredView(source, R.id.ll_bind, "field 'llBind'");
    target.llBind = finder.castView(view, R.id.ll_bind, "field 'llBind'");
    view = finder.findRequiredView(source, R.id.user_id, "field 'userId'");
    target.userId = finder.castView(view, R.id.user_id, "field 'userId'");
    view = finder.findRequiredView(source, R.id.password_id, "field 'passwordId'");
    target.passwordId = finder.castView(view, R.id.password_id, "field 'passwordId'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order. Only the activity's references are
   * dropped; the views themselves are untouched. Any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.tvConutry = null;
    target.tvJiantou = null;
    target.tvConutryNum = null;
    target.llMsg = null;
    target.loginButton = null;
    target.tvQuickLogin = null;
    target.ivQuickLoginWeixin = null;
    target.ivQuickLoginQq = null;
    target.tvForgetPassword = null;
    target.rlCountry = null;
    target.llBind = null;
    target.userId = null;
    target.passwordId = null;
  }
}
