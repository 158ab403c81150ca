/*
 * Binds the nine settings-screen views by id: seven clickable rows or layouts, the cache-size text
 * and the version text. Each is cast to its field's type and set on the target. unbind sets the
 * same nine fields to null.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class SettingActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when an id is missing from the layout, so every one of these
    // views must exist. The quoted field name appears in that failure message.
    view = finder.findRequiredView(source, R.id.rl_personal_info, "field 'rlPersonalInfo'");
    target.rlPersonalInfo = finder.castView(view, R.id.rl_personal_info, "field 'rlPersonalInfo'");
    view = finder.findRequiredView(source, R.id.rl_apply_certification, "field 'rlApplyCertification'");
    target.rlApplyCertification = finder.castView(view, R.id.rl_apply_certification, "field 'rlApplyCertification'");
    view = finder.findRequiredView(source, R.id.rl_onlineservice, "field 'rlOnlineservice'");
    target.rlOnlineservice = finder.castView(view, R.id.rl_onlineservice, "field 'rlOnlineservice'");
    // The cache-size text is bound here so the activity can rewrite it after the cache is cleared
    // or measured.
    view = finder.findRequiredView(source, R.id.tv_caching, "field 'tvCaching'");
    target.tvCaching = finder.castView(view, R.id.tv_caching, "field 'tvCaching'");
    view = finder.findRequiredView(source, R.id.rl_caching, "field 'rlCaching'");
    target.rlCaching = finder.castView(view, R.id.rl_caching, "field 'rlCaching'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd'");
    target.llEnd = finder.castView(view, R.id.ll_end, "field 'llEnd'");
    view = finder.findRequiredView(source, R.id.rl_aboutus, "field 'rlAboutus'");
    target.rlAboutus = finder.castView(view, R.id.rl_aboutus, "field 'rlAboutus'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rl_check_updates, "field 'rlCheckUpdates'");
    target.rlCheckUpdates = finder.castView(view, R.id.rl_check_updates, "field 'rlCheckUpdates'");
  }

  @Override
  public void unbind(T target) {
    // Releases every reference that bind assigned, in the same order, so the activity keeps no
    // views after unbinding.
    target.rlPersonalInfo = null;
    target.rlApplyCertification = null;
    target.rlOnlineservice = null;
    target.tvCaching = null;
    target.rlCaching = null;
    target.llEnd = null;
    target.rlAboutus = null;
    target.tvVersion = null;
    target.rlCheckUpdates = null;
  }
}
