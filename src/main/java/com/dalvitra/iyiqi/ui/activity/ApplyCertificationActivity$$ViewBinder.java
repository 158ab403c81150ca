/*
 * Fills the activity's tab strip and pager fields from views found in the inflated layout, and
 * sets them back to null on unbind. findRequiredView fails when the id is absent, castView checks
 * the type, and the quoted field name goes into either error.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class ApplyCertificationActivity$$ViewBinder<T extends ApplyCertificationActivity> implements ButterKnife.ViewBinder<T> {

    public ApplyCertificationActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tabs = (TabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tabs, "field \'tabs\'"), R.id.tabs, "field \'tabs\'");
        target.vpView = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.vp_view, "field \'vpView\'"), R.id.vp_view, "field \'vpView\'");
    }

    @Override
    public void unbind(T target) {
        target.tabs = null;
        target.vpView = null;
    }
}
