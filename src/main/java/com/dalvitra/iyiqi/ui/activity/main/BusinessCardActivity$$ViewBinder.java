/*
 * Binds the refresh layout and the card list into the target activity's fields and clears both on
 * unbind.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class BusinessCardActivity$$ViewBinder<T extends BusinessCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required; a missing id or wrong type fails bind and names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.rv_business_card, "field 'rvBusinessCard'");
    target.rvBusinessCard = finder.castView(view, R.id.rv_business_card, "field 'rvBusinessCard'");
  }

  @Override public void unbind(T target) {
    target.swipeLayout = null;
    target.rvBusinessCard = null;
  }
}
