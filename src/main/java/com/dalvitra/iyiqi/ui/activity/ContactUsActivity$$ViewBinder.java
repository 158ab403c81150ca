/*
 * Binds the customer-service recycler view of the contact activity by id, failing with the field
 * description if absent, and clears it on unbind.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class ContactUsActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.ContactUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_service, "field 'rvService'");
    target.rvService = finder.castView(view, R.id.rv_service, "field 'rvService'");
  }

  @Override public void unbind(T target) {
    target.rvService = null;
  }
}
