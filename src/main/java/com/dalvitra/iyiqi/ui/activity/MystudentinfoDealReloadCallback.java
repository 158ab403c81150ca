/*
 * Applies a reloaded Mystudentdeal to MystudentinfoActivity in the same order as
 * MystudentinfoDealCallback: userId is set from userinfoid first, then showDeal runs.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Mystudentdeal;

class MystudentinfoDealReloadCallback implements ResultCallback<Mystudentdeal> {
    final MystudentinfoActivity activity;

    MystudentinfoDealReloadCallback(MystudentinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Mystudentdeal mystudentdeal) {
        activity.userId = mystudentdeal.getUserinfoid();
        activity.showDeal(mystudentdeal);
    }
}
