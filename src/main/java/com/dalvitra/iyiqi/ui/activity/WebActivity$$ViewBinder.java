/*
 * Binds the WebView with id myWeb to WebActivity's myWeb field in bind, failing if that view is
 * missing or not a WebView, and clears the field in unbind.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class WebActivity$$ViewBinder<T extends com.dalvitra.iyiqi.ui.activity.WebActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.myWeb = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.myWeb, "field 'myWeb'"), R.id.myWeb, "field 'myWeb'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.myWeb = null;
  }
}
