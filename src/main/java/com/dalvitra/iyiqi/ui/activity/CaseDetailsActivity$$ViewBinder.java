/*
 * Connects each view field of a CaseDetailsActivity to its view in a layout source, and later
 * clears those fields again. bind looks up one view id at a time with findRequiredView, then
 * castView converts it to the field's declared type and stores it on the target. unbind sets the
 * same nineteen fields back to null. The two methods must name the same fields, so a field added
 * to bind also needs a null line in unbind.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class CaseDetailsActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.CaseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field in the error the Finder raises when source lacks the
   * id or the view has a different type. Binding stops at the first such failure, and fields
   * assigned before it keep their views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is reused for every lookup; only the cast result assigned to the target field is kept.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tvYuan'");
    target.tvYuan = finder.castView(view, R.id.tv_yuan, "field 'tvYuan'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.rl_msg01, "field 'rlMsg01'");
    target.rlMsg01 = finder.castView(view, R.id.rl_msg01, "field 'rlMsg01'");
    // The id and the field name differ here: the view with id iv_head goes into sdvHead.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'sdvHead'");
    target.sdvHead = finder.castView(view, R.id.iv_head, "field 'sdvHead'");
    view = finder.findRequiredView(source, R.id.tv_customization, "field 'tvCustomization'");
    target.tvCustomization = finder.castView(view, R.id.tv_customization, "field 'tvCustomization'");
    view = finder.findRequiredView(source, R.id.rv_image, "field 'rvImage'");
    target.rvImage = finder.castView(view, R.id.rv_image, "field 'rvImage'");
    view = finder.findRequiredView(source, R.id.backdrop, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.backdrop, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.tv_dingzhi, "field 'tvDingzhi'");
    target.tvDingzhi = finder.castView(view, R.id.tv_dingzhi, "field 'tvDingzhi'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content02, "field 'tvContent02'");
    target.tvContent02 = finder.castView(view, R.id.tv_content02, "field 'tvContent02'");
    view = finder.findRequiredView(source, R.id.tv_beitai, "field 'tvBeitai'");
    target.tvBeitai = finder.castView(view, R.id.tv_beitai, "field 'tvBeitai'");
    view = finder.findRequiredView(source, R.id.bt_reward, "field 'btReward'");
    target.btReward = finder.castView(view, R.id.bt_reward, "field 'btReward'");
  }

  /**
   * Drops the target's references to the views bound above, so the activity no longer keeps them
   * reachable after unbinding. Reading any of these fields afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.tvAddress = null;
    target.tvYuan = null;
    target.tvMoney = null;
    target.rlMsg01 = null;
    target.sdvHead = null;
    target.tvCustomization = null;
    target.rvImage = null;
    target.backdrop = null;
    target.tvDingzhi = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvName = null;
    target.mainContent = null;
    target.tvTime = null;
    target.tvContent02 = null;
    target.tvBeitai = null;
    target.btReward = null;
  }
}
