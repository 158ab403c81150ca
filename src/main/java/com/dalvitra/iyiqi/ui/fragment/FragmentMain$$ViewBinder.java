/*
 * Binds six view fields of a FragmentMain to views found by id in a source, and clears them again.
 * ButterKnife.bind in FragmentMain.onCreateView leads to bind, and ButterKnife.unbind in
 * onDestroyView leads to unbind. So the fields can be read only between those two calls.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class FragmentMain$$ViewBinder<T extends FragmentMain> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each view is looked up by id and then cast to the field's type. The quoted field name
        // lets the finder say which binding failed if the view is absent or of another type.
        target.tabs = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"),
                R.id.tabs, "field 'tabs'");
        target.vpView = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_view,
                "field 'vpView'"), R.id.vp_view, "field 'vpView'");
        target.idTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_title,
                "field 'idTitle'"), R.id.id_title, "field 'idTitle'");
        target.ivSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search,
                "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
        target.btnUpdate = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_update,
                "field 'btnUpdate'"), R.id.btn_update, "field 'btnUpdate'");
        target.llNetworkerror = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.ll_networkerror, "field 'llNetworkerror'"), R.id.ll_networkerror, "field 'llNetworkerror'");
    }

    @Override
    public void unbind(T target) {
        // Sets to null every field that bind filled, so the fragment keeps no reference to views
        // of a destroyed layout.
        target.tabs = null;
        target.vpView = null;
        target.idTitle = null;
        target.ivSearch = null;
        target.btnUpdate = null;
        target.llNetworkerror = null;
    }
}
