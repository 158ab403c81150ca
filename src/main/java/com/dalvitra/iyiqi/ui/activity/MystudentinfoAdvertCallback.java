/*
 * Handles the advert details returned for MystudentinfoActivity by storing the advert's user id in
 * the activity before passing the advert to showAdvert for display.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Advertinfo;

class MystudentinfoAdvertCallback implements ResultCallback<Advertinfo> {
    final MystudentinfoActivity activity;

    MystudentinfoAdvertCallback(MystudentinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Advertinfo advertinfo) {
        activity.userId = advertinfo.getUserid();
        activity.showAdvert(advertinfo);
    }
}
