/*
 * Checks the nickname, then builds the form fields for the personal-information update and starts
 * the upload. The activity's formFields list is replaced on every save, so uploadPersonalInfo sees
 * only the values from this click. userid and openid come from stored preferences, with the value
 * stored under "token" sent as openid.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import com.dalvitra.iyiqi.entity.KeyValuePair;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.dalvitra.iyiqi.utils.ValidationUtils;

import java.util.ArrayList;

class SavePersonalInfoClickListener implements View.OnClickListener {
    final SettingPersonalInformationActivity activity;

    SavePersonalInfoClickListener(SettingPersonalInformationActivity settingPersonalInformationActivity) {
        this.activity = settingPersonalInformationActivity;
    }

    @Override
    public void onClick(View v) {
        String nickname = activity.editNickname.getText().toString();
        if (!ValidationUtils.hasNonSpaceText(nickname)) {
            // When the check fails, only a toast is shown; no progress dialog opens and no fields
            // are built.
            activity.showToast("昵称不能为空");
        } else {
            activity.showProgressDialog();
            activity.formFields = new ArrayList<>();
            // A missing preference falls back to an empty string, so the request still goes out
            // with a blank id instead of stopping here.
            activity.formFields.add(new KeyValuePair("userid", PreferencesUtils.getValue(activity.context, "userid", "").toString()));
            activity.formFields.add(new KeyValuePair("openid", PreferencesUtils.getValue(activity.context, "token", "").toString()));
            activity.formFields.add(new KeyValuePair("content", activity.editSignature.getText().toString()));
            activity.formFields.add(new KeyValuePair("nick", activity.editNickname.getText().toString()));
            // gender is the activity field that the selectMale and selectFemale helpers are meant
            // to keep up to date, so it carries the currently chosen sex.
            activity.formFields.add(new KeyValuePair("sex", activity.gender));
            activity.formFields.add(new KeyValuePair("year", activity.tvBirthday.getText().toString()));
            activity.uploadPersonalInfo();
        }

    }
}
