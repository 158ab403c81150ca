/*
 * Binds the splash advert's image view and its countdown text view from the source into the target
 * activity, failing if either id is missing, and nulls both on unbind.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;

public class AdvertisingActivity$$ViewBinder<T extends AdvertisingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // draweeViewAd is a Fresco SimpleDraweeView, which the activity hands an image Uri to load.
    view = finder.findRequiredView(source, R.id.draweeView_ad, "field 'draweeViewAd'");
    target.draweeViewAd = finder.castView(view, R.id.draweeView_ad, "field 'draweeViewAd'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.draweeViewAd = null;
    target.tvTime = null;
  }
}
