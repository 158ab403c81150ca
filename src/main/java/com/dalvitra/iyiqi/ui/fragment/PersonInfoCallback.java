/*
 * Fills FragmentPersonal's header from a loaded PersonInfo: avatar, nickname and signature first,
 * then the styling for the account type and the verified badge. The stored "type" preference
 * decides the styling. "企业" accounts get the bg_jigou background and no sex icon; other accounts
 * get the male or female icon based on the sex field.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.net.Uri;
import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.PersonInfo;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

class PersonInfoCallback implements ResultCallback<PersonInfo> {
    final FragmentPersonal personalFragment;

    PersonInfoCallback(FragmentPersonal personalFragment) {
        this.personalFragment = personalFragment;
    }

    @Override
    public void onResult(PersonInfo personInfo) {
        ImageLoader.loadImage(this.personalFragment.ivHead, Uri.parse(personInfo.getPic()));
        this.personalFragment.tvNickname.setText(personInfo.getNick());
        this.personalFragment.tvSignature.setText(personInfo.getContent());
        if (PreferencesUtils.getValue(this.personalFragment.context, "type", "").equals("企业")) {
            this.personalFragment.rlBg.setBackground(this.personalFragment.getResources().getDrawable(R.drawable.bg_jigou));
            this.personalFragment.ivSex.setVisibility(View.GONE);
        } else if (personInfo.getSex().equals("男")) {
            this.personalFragment.showMaleIcon();
        } else {
            this.personalFragment.showFemaleIcon();
        }
        // This callback only shows the badge and never hides it, so a later result without "已认证"
        // leaves it as it was.
        if (personInfo.getRenzheng().equals("已认证")) {
            this.personalFragment.ivVip.setVisibility(View.VISIBLE);
        }
    }
}
