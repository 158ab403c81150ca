/*
 * Attaches ivImage1 and ivImage2 of UploadIdentityPersonalActivity. bind looks each required view
 * up by id in source, casts it to SimpleDraweeView and stores it, and unbind sets both fields back
 * to null.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;

public class UploadIdentityPersonalActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.UploadIdentityPersonalActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.ivImage1 = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.iv_image1, "field 'ivImage1'"), R.id.iv_image1, "field 'ivImage1'"));
    target.ivImage2 = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.iv_image2, "field 'ivImage2'"), R.id.iv_image2, "field 'ivImage2'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.ivImage1 = null;
    target.ivImage2 = null;
  }
}
