/*
 * Posts the activity's resultOk value as a SettingBean on the default EventBus, then closes the
 * settings screen. The post comes first, so the event is sent while the activity is still alive.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import com.dalvitra.iyiqi.entity.eventbus.SettingBean;

import org.greenrobot.eventbus.EventBus;

class SettingSaveClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingSaveClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        //发送Event
        EventBus.getDefault().post(new SettingBean(activity.resultOk));
        activity.finish();
    }

}
