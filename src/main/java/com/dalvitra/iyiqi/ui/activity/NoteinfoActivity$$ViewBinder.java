/*
 * Attaches the post screen's four view fields: bind finds each id as a required view and casts
 * three of them into typed fields, and unbind nulls all four.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class NoteinfoActivity$$ViewBinder<T extends NoteinfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_note_info, "field 'rvNoteInfo'");
    target.rvNoteInfo = finder.castView(view, R.id.rv_note_info, "field 'rvNoteInfo'");
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend'");
    target.btSend = finder.castView(view, R.id.bt_send, "field 'btSend'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.btn_collect, "field 'btnCollect'");
    // btnCollect is declared as a plain View, so the found view is stored without a cast.
    target.btnCollect = view;
  }

  @Override public void unbind(T target) {
    target.rvNoteInfo = null;
    target.btSend = null;
    target.etContent = null;
    target.btnCollect = null;
  }
}
