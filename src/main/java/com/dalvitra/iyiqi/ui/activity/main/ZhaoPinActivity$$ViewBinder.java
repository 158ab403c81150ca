/*
 * Connects the recruitment screen's fields to views in its layout and releases them again. bind
 * looks up each id in the source and casts it to the field's type; a missing view makes the finder
 * fail, using the field text in its message. unbind sets the same seven fields to null so the
 * views can be freed, and no field should be read after it.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;

public class ZhaoPinActivity$$ViewBinder<T extends ZhaoPinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_join, "field 'rlJoin'");
    target.rlJoin = finder.castView(view, R.id.rl_join, "field 'rlJoin'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_title_left_image, "field 'ivTitleLeftImage'");
    target.ivTitleLeftImage = finder.castView(view, R.id.iv_title_left_image, "field 'ivTitleLeftImage'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.ivBg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.rlJoin = null;
    target.tvContent = null;
    target.ivTitleLeftImage = null;
  }
}
