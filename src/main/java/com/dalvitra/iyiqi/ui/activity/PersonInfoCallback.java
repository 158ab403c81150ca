/*
 * Fills the personal-information form from a fetched PersonInfo. Avatar, nickname, signature and
 * birthday text are written straight into the activity's views, and gender goes through the
 * activity's selectMale or selectFemale helper.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.net.Uri;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.PersonInfo;
import com.dalvitra.iyiqi.utils.ImageLoader;

class PersonInfoCallback implements ResultCallback<PersonInfo> {
    final SettingPersonalInformationActivity activity;

    PersonInfoCallback(SettingPersonalInformationActivity settingPersonalInformationActivity) {
        this.activity = settingPersonalInformationActivity;
    }

    @Override
    public void onResult(PersonInfo result) {
        ImageLoader.loadImage(activity.ivHead, Uri.parse(result.getPic()));
        activity.editNickname.setText(result.getNick());
        activity.editSignature.setText(result.getContent());
        activity.tvBirthday.setText(result.getYear());
        // Only the exact literal "男" selects male; every other value, including an empty string,
        // falls through to selectFemale.
        if (result.getSex().equals("男")) {
            activity.selectMale();
        } else {
            activity.selectFemale();
        }
    }
}
