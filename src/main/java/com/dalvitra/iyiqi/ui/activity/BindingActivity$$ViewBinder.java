/*
 * Assigns BindingActivity's five bound fields from views looked up by id in the given source, and
 * resets them to null on unbind so the activity no longer holds its views.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.ui.view.EditTextDelet;

public class BindingActivity$$ViewBinder<T extends BindingActivity> implements ButterKnife.ViewBinder<T> {

    public BindingActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup goes through findRequiredView, so a layout without the id makes binding fail
        // instead of leaving a null field. castView then checks the view's type, and the quoted
        // field name appears in either error.
        target.tvConutryNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_conutry_num, "field \'tvConutryNum\'"), R.id.tv_conutry_num, "field \'tvConutryNum\'");
        target.tvConutry = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_conutry, "field \'tvConutry\'"), R.id.tv_conutry, "field \'tvConutry\'");
        target.rlCountry = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_country, "field \'rlCountry\'"), R.id.rl_country, "field \'rlCountry\'");
        target.etPhone = (EditTextDelet)finder.castView((View)finder.findRequiredView(source, R.id.et_phone, "field \'etPhone\'"), R.id.et_phone, "field \'etPhone\'");
        target.etPassword = (EditTextDelet)finder.castView((View)finder.findRequiredView(source, R.id.et_password, "field \'etPassword\'"), R.id.et_password, "field \'etPassword\'");
    }

    @Override
    public void unbind(T target) {
        // Resets the same fields that bind sets; a field added to bind needs a matching reset
        // here.
        target.tvConutryNum = null;
        target.tvConutry = null;
        target.rlCountry = null;
        target.etPhone = null;
        target.etPassword = null;
    }
}
