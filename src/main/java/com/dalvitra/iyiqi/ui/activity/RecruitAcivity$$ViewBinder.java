/*
 * Looks up the four views RecruitAcivity needs by id in source. Each is cast to its field's
 * declared type (ImageView, TextView, SimpleDraweeView, EditText) and stored. unbind nulls the
 * same four fields.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;

public class RecruitAcivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.RecruitAcivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is not in source, so
    // every id here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view = finder.findRequiredView(source, R.id.sdv_img, "field 'sdvImg'");
    target.sdvImg = finder.castView(view, R.id.sdv_img, "field 'sdvImg'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvCheck = null;
    target.sdvImg = null;
    target.etContent = null;
  }
}
