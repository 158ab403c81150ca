/*
 * Binds the six views ResettingPassWordActivity uses: three text labels, the submit button and the
 * two password inputs. Each one is looked up by id in source and cast to its field's declared
 * type. unbind sets all six fields back to null.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.ui.view.EditTextDelet;

public class ResettingPassWordActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.ResettingPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes bind fail, with a message naming the quoted field, if any of these
    // ids is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_linear1, "field 'tvLinear1'");
    target.tvLinear1 = finder.castView(view, R.id.tv_linear1, "field 'tvLinear1'");
    view = finder.findRequiredView(source, R.id.tv_linear2, "field 'tvLinear2'");
    target.tvLinear2 = finder.castView(view, R.id.tv_linear2, "field 'tvLinear2'");
    view = finder.findRequiredView(source, R.id.tv_linear3, "field 'tvLinear3'");
    target.tvLinear3 = finder.castView(view, R.id.tv_linear3, "field 'tvLinear3'");
    view = finder.findRequiredView(source, R.id.bt_password_success_next, "field 'btPasswordSuccessNext'");
    target.btPasswordSuccessNext = finder.castView(view, R.id.bt_password_success_next, "field 'btPasswordSuccessNext'");
    // Both password views must be of the EditTextDelet type declared on their fields, or castView
    // fails.
    view = finder.findRequiredView(source, R.id.et_password_success, "field 'etPasswordSuccess'");
    target.etPasswordSuccess = finder.castView(view, R.id.et_password_success, "field 'etPasswordSuccess'");
    view = finder.findRequiredView(source, R.id.et_password_success_again, "field 'etPasswordSuccessAgain'");
    target.etPasswordSuccessAgain = finder.castView(view, R.id.et_password_success_again, "field 'etPasswordSuccessAgain'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the fields bind sets; a new binding needs a matching null here.
    target.tvLinear1 = null;
    target.tvLinear2 = null;
    target.tvLinear3 = null;
    target.btPasswordSuccessNext = null;
    target.etPasswordSuccess = null;
    target.etPasswordSuccessAgain = null;
  }
}
