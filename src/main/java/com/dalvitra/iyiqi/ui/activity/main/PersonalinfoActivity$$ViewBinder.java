/*
 * Connects the ten views of the personal info screen to PersonalinfoActivity's fields: bind finds
 * each one by id in the source and casts it to the field's type, and unbind sets every field back
 * to null.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;

public class PersonalinfoActivity$$ViewBinder<T extends PersonalinfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a layout missing any of these ids fails here with the quoted
        // field name instead of leaving a null field.
        target.ivHead = finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
        target.ivVip = finder.castView((View) finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip'"), R.id.iv_vip, "field 'ivVip'");
        target.tvNickname = finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        target.editSignature = finder.castView((View) finder.findRequiredView(source, R.id.edit_signature, "field 'editSignature'"), R.id.edit_signature, "field 'editSignature'");
        target.tvSex = finder.castView((View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'"), R.id.tv_sex, "field 'tvSex'");
        target.tvBirthday = finder.castView((View) finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'"), R.id.tv_birthday, "field 'tvBirthday'");
        // The birthday row and the label views tvNickname0, tvSignature and tvSex0 are bound too,
        // since the organization variant hides that row and relabels those views.
        target.rlBirthday = finder.castView((View) finder.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday'"), R.id.rl_birthday, "field 'rlBirthday'");
        target.tvNickname0 = finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname0, "field 'tvNickname0'"), R.id.tv_nickname0, "field 'tvNickname0'");
        target.tvSignature = finder.castView((View) finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'"), R.id.tv_signature, "field 'tvSignature'");
        target.tvSex0 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sex0, "field 'tvSex0'"), R.id.tv_sex0, "field 'tvSex0'");
    }

    @Override
    public void unbind(T target) {
        // Once unbind has run, any later use of these fields would throw a NullPointerException.
        target.ivHead = null;
        target.ivVip = null;
        target.tvNickname = null;
        target.editSignature = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.rlBirthday = null;
        target.tvNickname0 = null;
        target.tvSignature = null;
        target.tvSex0 = null;
    }
}
