/*
 * Binds the seven views of the SMS code screen to the activity's fields and nulls them on unbind.
 * Each view is fetched by resource ID from the given source through ButterKnife's required lookup
 * and cast to the field's declared type, so a missing view or a wrong type fails here. unbind
 * clears the same seven fields in the same order as bind sets them.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.ui.view.EditTextDelet;

public class Identifyingcode$$ViewBinder<T extends Identifyingcode> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'llMsg'");
    target.llMsg = finder.castView(view, R.id.ll_msg, "field 'llMsg'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view = finder.findRequiredView(source, R.id.bt_timer_count, "field 'btTimerCount'");
    target.btTimerCount = finder.castView(view, R.id.bt_timer_count, "field 'btTimerCount'");
    view = finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain'");
    target.tvAgain = finder.castView(view, R.id.tv_again, "field 'tvAgain'");
    // v_masking is cast to ImageView, the type of the masking overlay field the activity shows and
    // hides.
    view = finder.findRequiredView(source, R.id.v_masking, "field 'vMasking'");
    target.vMasking = finder.castView(view, R.id.v_masking, "field 'vMasking'");
    // The code input is the custom EditTextDelet, so the cast targets that class, not a plain text
    // field.
    view = finder.findRequiredView(source, R.id.et_identifying_code, "field 'etIdentifyingCode'");
    target.etIdentifyingCode = finder.castView(view, R.id.et_identifying_code, "field 'etIdentifyingCode'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the activity drop its view references once unbound.
    target.tvPhoneNum = null;
    target.llMsg = null;
    target.btSubmit = null;
    target.btTimerCount = null;
    target.tvAgain = null;
    target.vMasking = null;
    target.etIdentifyingCode = null;
  }
}
