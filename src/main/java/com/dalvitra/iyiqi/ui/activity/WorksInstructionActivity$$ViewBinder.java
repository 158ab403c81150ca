/*
 * Binds the tv_sendcontent view to WorksInstructionActivity.tvSendcontent, and clears that field
 * again on unbind.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class WorksInstructionActivity$$ViewBinder<T extends WorksInstructionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when tv_sendcontent is missing from the layout, and its message
    // names the field.
    View view = finder.findRequiredView(source, R.id.tv_sendcontent, "field 'tvSendcontent'");
    target.tvSendcontent = finder.castView(view, R.id.tv_sendcontent, "field 'tvSendcontent'");
  }

  @Override public void unbind(T target) {
    target.tvSendcontent = null;
  }
}
