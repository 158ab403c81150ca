/*
 * Connects a FragmentGroup's five view fields to the views with matching ids in its inflated
 * layout, and releases them again. bind looks up each id in the source view through the finder and
 * casts the view to the field's declared type. unbind sets the same five fields back to null, so
 * the fragment stops holding its views once ButterKnife.unbind is called.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class FragmentGroup$$ViewBinder<T extends FragmentGroup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description the finder uses if the id cannot be found in the
    // layout.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate'");
    target.btnUpdate = finder.castView(view, R.id.btn_update, "field 'btnUpdate'");
    view = finder.findRequiredView(source, R.id.ll_networkerror, "field 'llNetworkerror'");
    target.llNetworkerror = finder.castView(view, R.id.ll_networkerror, "field 'llNetworkerror'");
  }

  @Override public void unbind(T target) {
    target.rvList = null;
    target.tvTitleCenter = null;
    target.swipeLayout = null;
    target.btnUpdate = null;
    target.llNetworkerror = null;
  }
}
