/*
 * Binds the seven views of the identity screen into the target activity's fields by id: the title
 * bar, plus an image, a text and a layout for each of the personal and company rows. Unbind nulls
 * all seven.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class AdentityActivity$$ViewBinder<T extends AdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so binding fails if any of these ids is absent from the source; the
    // quoted text names the field in error messages.
    view = finder.findRequiredView(source, R.id.rl_title_layout, "field 'rlTitleLayout'");
    target.rlTitleLayout = finder.castView(view, R.id.rl_title_layout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.iv_person_img, "field 'ivPersonImg'");
    target.ivPersonImg = finder.castView(view, R.id.iv_person_img, "field 'ivPersonImg'");
    view = finder.findRequiredView(source, R.id.iv_person_text, "field 'ivPersonText'");
    target.ivPersonText = finder.castView(view, R.id.iv_person_text, "field 'ivPersonText'");
    view = finder.findRequiredView(source, R.id.rl_personal, "field 'rlPersonal'");
    target.rlPersonal = finder.castView(view, R.id.rl_personal, "field 'rlPersonal'");
    view = finder.findRequiredView(source, R.id.iv_compay_img, "field 'ivCompayImg'");
    target.ivCompayImg = finder.castView(view, R.id.iv_compay_img, "field 'ivCompayImg'");
    view = finder.findRequiredView(source, R.id.iv_compay_text, "field 'ivCompayText'");
    target.ivCompayText = finder.castView(view, R.id.iv_compay_text, "field 'ivCompayText'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'rlCompany'");
    target.rlCompany = finder.castView(view, R.id.rl_company, "field 'rlCompany'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released once the activity no longer holds them.
    target.rlTitleLayout = null;
    target.ivPersonImg = null;
    target.ivPersonText = null;
    target.rlPersonal = null;
    target.ivCompayImg = null;
    target.ivCompayText = null;
    target.rlCompany = null;
  }
}
