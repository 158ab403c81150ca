/*
 * Binds the two annotated views of WXPayEntryActivity by resource id. bind looks each one up in
 * the given source, failing with the quoted field description if it is absent, and casts it to the
 * field's type. unbind clears both fields so the target no longer references the views.
 */
package com.dalvitra.iyiqi.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class WXPayEntryActivity$$ViewBinder<T extends com.dalvitra.iyiqi.wxapi.WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string only names the field in the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
        target.tvError = finder.castView(view, R.id.tv_error, "field 'tvError'");
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    }

    @Override
    public void unbind(T target) {
        target.tvError = null;
        target.btnOk = null;
    }
}
