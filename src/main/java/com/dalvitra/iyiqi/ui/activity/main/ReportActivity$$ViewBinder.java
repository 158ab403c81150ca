/*
 * Binds the report form's views to ReportActivity: four text inputs, a text view and the title
 * field, each looked up by id in the source and cast to its field type; unbind nulls all six.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A required lookup fails with the quoted field name if the layout lacks the id, so layout
        // ids and field names must agree.
        target.editDeclaration = finder.castView((View) finder.findRequiredView(source, R.id.edit_declaration, "field 'editDeclaration'"), R.id.edit_declaration, "field 'editDeclaration'");
        target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.etQq = finder.castView((View) finder.findRequiredView(source, R.id.et_qq, "field 'etQq'"), R.id.et_qq, "field 'etQq'");
        target.etWeixin = finder.castView((View) finder.findRequiredView(source, R.id.et_weixin, "field 'etWeixin'"), R.id.et_weixin, "field 'etWeixin'");
        target.tvDeclaration = finder.castView((View) finder.findRequiredView(source, R.id.tv_declaration, "field 'tvDeclaration'"), R.id.tv_declaration, "field 'tvDeclaration'");
        target.etTitle = finder.castView((View) finder.findRequiredView(source, R.id.et_title, "field 'etTitle'"), R.id.et_title, "field 'etTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views; later use would throw
        // a NullPointerException.
        target.editDeclaration = null;
        target.etPhone = null;
        target.etQq = null;
        target.etWeixin = null;
        target.tvDeclaration = null;
        target.etTitle = null;
    }
}
