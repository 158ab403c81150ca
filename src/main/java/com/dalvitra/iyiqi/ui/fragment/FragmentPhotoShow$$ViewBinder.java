/*
 * Copies the pager, back and delete icons and count label of an inflated photo viewer into a
 * FragmentPhotoShow's fields; unbind nulls those four fields again.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class FragmentPhotoShow$$ViewBinder<T extends FragmentPhotoShow> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is required; a missing id or a view of the wrong class makes ButterKnife throw,
     * naming the quoted field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.iv_delet, "field 'ivDelet'");
        target.ivDelet = finder.castView(view, R.id.iv_delet, "field 'ivDelet'");
        view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    }

    /**
     * Leaves the fragment with no view references once its view is destroyed.
     */
    @Override
    public void unbind(T target) {
        target.pager = null;
        target.ivBack = null;
        target.ivDelet = null;
        target.tvCount = null;
    }
}
